/*
 * Builds a choice fragment driven by a CaldaRixViewModel made from the context, choice context and
 * listener. Its bar always shows the second button, shows the first button only when canGoBack is
 * true, and uses the office center topics text.
 */
package app.injury.role

import android.content.Context
import analytics.EventHandler
import app.choice2.ScreenConfig
import app.claim.caldarix.CaldaRixViewModel
import app.injured.model.CDCaldaRixChoiceContext
import app.list.CDChoiceFragment as CdChoiceFragment
import caldarix.CaldaRixListener
import fr.melrovik.app.R

object CaldaRixScreenFactory {
    fun createScreen(
        context: Context,
        caldaRixContext: CDCaldaRixChoiceContext,
        navigation: CaldaRixListener?,
        tracker: EventHandler,
        canGoBack: Boolean,
    ): CdChoiceFragment {
        val viewModel = CaldaRixViewModel(context, caldaRixContext, navigation)

        return CdChoiceFragment.newInstance(
            viewModel,
            ScreenConfig(
                textRes = R.string.go_to_office_center_topics_item,
                showSecondButton = true,
                showFirstButton = canGoBack,
            ),
            tracker,
        )
    }
}
