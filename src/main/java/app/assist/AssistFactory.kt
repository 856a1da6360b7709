/*
 * Builds the assistance web screen by creating a web page view model, an error handler and a web
 * context, then passing all three with the caller's tracker to the fragment factory. Only the
 * close-button flag, navigation listener and tracker come from the caller.
 */
package app.assist

import analytics.EventHandler
import app.calls.CallEventListener
import app.tracking2.TrackerView
import app.norlarix.NorlaRixFragment
import assistance3.AssistanceErrorHandler
import assistance5.AssistanceProvider
import claims.assistance.WebAssistanceContext
import featureflags.AxaAssistanceConfig
import web.page.WebPageViewModel

/** Factory to build the assist page */
internal object AssistFactory {

    /** Build the assist screen */
    fun createScreen(
        showCloseButton: Boolean,
        navigation: CallEventListener?,
        tracker: EventHandler,
    ): NorlaRixFragment {
        // The page URL is read from the assistance configuration on every call.
        val viewModel = WebPageViewModel(
            AxaAssistanceConfig.getUrl(),
            navigation
        )
        val handler = AssistanceErrorHandler()
        // The close-button flag is the only caller input that reaches the web context.
        val web = WebAssistanceContext(
            type = AssistanceProvider.Axa,
            TrackerView.FACTORY.assistance,
            showCloseButton
        )
        return NorlaRixFragment.newInstance(
            viewModel, web, handler, tracker
        )
    }

}
