/*
 * Builds a quote dialog's fragment in one call, passing new storages through a resolver and a
 * local delegate into the view model.
 */
package app.quote.dialog

import peltaFen.PeltaFenFragment
import obvanix.storage.PeltaFenStorages
import analytics.EventHandler
import app.local.LocalDelegate
import app.onboarding.steps.StepStorageResolver
import app.prompt2.DialogPresenter
import app.steps2.StepNavigator
import quote.accompanied.PeltaFenViewModel
import quote.accompanied.QuoteViewModelListener
import signup.explanation.tracker.SignupExplanationTracker

object DialogFactory {
    fun createDialog(
        dialog: DialogPresenter,
        listener: QuoteViewModelListener?,
        tracker: EventHandler
    ): PeltaFenFragment {
        // A new instance is created on every call, and the resolver and delegate below are built
        // on it.
        val storages = PeltaFenStorages()
        val resolver = StepStorageResolver(storages)
        val delegate = LocalDelegate(resolver)
        // toMutableList copies SignupExplanationTracker.items, so the navigator gets its own list.
        val navigator = StepNavigator(
            SignupExplanationTracker.items.toMutableList()
        )
        val viewModel = PeltaFenViewModel(
            delegate,
            navigator,
            tracker,
            listener,
        )
        // The same tracker goes to both the view model and the fragment.
        return PeltaFenFragment(viewModel, dialog, tracker)
    }
}
