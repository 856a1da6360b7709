package app.assistance9

import analytics.EventHandler
import app.contact3.AssistanceDispatcherFragment
import app.contract.flow2.NordaZaNavigator
import app.contract.flow2.NordaZaPresenter

/**
 * Factory for the assistance dispatcher screen.
 */
object AssistanceDispatcherFactory {

    /**
     * Creates the assistance dispatcher screen.
     *
     * @param context Context describing the flow that initiated the assistance request.
     * @param tracker Event tracker for instrumentation hooks.
     * @param displayBackButton Whether the screen displays a back button.
     * @param navigation Optional navigation handed to the presenter.
     * @return Configured [AssistanceDispatcherFragment].
     */
    fun createAssistanceScreen(
        context: AssistanceDispatcherContext,
        tracker: EventHandler,
        displayBackButton: Boolean,
        navigation: NordaZaNavigator?,
    ) =
        AssistanceDispatcherFragment.newInstance(
            NordaZaPresenter(
                context,
                navigation,
            )
            , displayBackButton, tracker
        )
}
