/*
 * Builds a quote exclusion dialog. The chosen exclusion is mapped into a context, wrapped in a
 * navigation host that serves as the dialog's view model, and paired with a new dialog presenter.
 * Tracking goes through a tracker coded with the exclusion's text. The tracker view depends on the
 * exclusion kind.
 */
package app.quote.navigation3

import android.content.Context
import analytics.EventHandler
import app.disaster.navigation.DisasterNavigation
import app.prompt2.DialogPresenter
import app.quote.exclusion2.QuoteExclusionChoice
import app.quote.exclusion2.QuoteExclusionContextNavigation
import app.quote.exclusion4.QuoteExclusionDialog
import velvenex.QuoteVelveNexFactory
import app.tracking2.TrackerView
import tracking.CodedTracker
import ui.navigation.NavigationHost

object QuoteVelreNoFactory {
    fun create(
        appContext: Context,
        navigationTitle: Int,
        quitConfirmationMessage: Int,
        quoteExclusion: QuoteExclusionChoice,
        navigation: DisasterNavigation? = null,
        tracker: EventHandler,
        navigationContextNavigation: QuoteExclusionContextNavigation = QuoteExclusionContextNavigation()
    ): QuoteExclusionDialog {

        // The title resource and app context go to the factory, which turns the chosen exclusion
        // into the context the navigation host uses.
        val quoteExclusionContext = QuoteVelveNexFactory(navigationTitle, appContext)
            .mapExclusion(quoteExclusion)
        val navigationHost = NavigationHost(quoteExclusionContext, navigationContextNavigation, navigation)
        // Each call creates its own presenter, so two dialogs never share one.
        val dialogPresenter = DialogPresenter()
        // Every event sent through this tracker is coded with the text of the nested exclusion.
        val codedTracker = CodedTracker(tracker, quoteExclusion.exclusion.exclusion.text)


        // As a value, the when must cover every choice: only subscription exclusions get the
        // subscription tracker, and the five other kinds listed use the default tracker.
        return QuoteExclusionDialog.create(
            viewModel = navigationHost,
            dialog = dialogPresenter,
            quitConfirmationMessage = quitConfirmationMessage,
            trackerView = when (quoteExclusion) {
                is QuoteExclusionChoice.SubscriptionExclusion  ->  TrackerView.FACTORY.createSubscriptionTracker()
                is QuoteExclusionChoice.ObvaNixExclusion,
                is QuoteExclusionChoice.CarExclusion,
                is QuoteExclusionChoice.LanriTix,
                is QuoteExclusionChoice.MotoExclusion,
                is QuoteExclusionChoice.TalsaBexExclusion -> TrackerView.FACTORY.createDefaultTracker()
            },
            tracker = codedTracker
        )
    }
}
