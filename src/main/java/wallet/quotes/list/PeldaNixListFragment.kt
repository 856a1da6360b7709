/*
 * Shows a quotes list page in Compose, using a view model, loading monitor and tracker that create
 * must inject. On first composition it fetches once and logs a view event. It then collects UI
 * state, reports loading changes to the monitor and sends item and back clicks to the view model.
 */
package wallet.quotes.list

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import app.contracts.ui.ContractDocumentsPage
import app.items.ItemListener
import app.loading.trace.AppLoadingTrace
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy.PropagationMode
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.wallet.quotes.PeldaNixListViewModelBase
import dialog.MessageDialogBuilder
import ui.fragment.BaseFragment

class PeldaNixListFragment : BaseFragment() {

    /**
     * Null until create sets it, and FragmentContent renders nothing while it stays null.
     */
    private var viewModel: PeldaNixListViewModelBase? = null
    private var monitor: ItemListener? = null
    private var tracker: EventHandler? = null

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle = MessageDialogBuilder()
        .setShowFirstButton(true)
        .setShowSecondButton(false)
        .setTextRes(2131957355)
        .build(navigationContext)

    // Notifies the view model and consumes the back event.
    override val leftPropagation: PropagationMode get() {
        viewModel?.onBackClicked()
        return PropagationMode.NoPropagation
    }

    @Composable
    override fun FragmentContent() {
        val viewModel = viewModel ?: return

        // Keyed on Unit, so the fetch and view event run once per entry into composition, not on
        // each recomposition.
        LaunchedEffect(Unit) {
            viewModel.fetchOnce()
            tracker?.track(TrackerView.FACTORY.quotesListView())
        }

        val state = viewModel.uiState.collectAsState()

        // Restarts whenever isLoading changes, pairing onItemAdded on true with onItemRemoved on
        // false for the same trace.
        LaunchedEffect(state.value.isLoading) {
            if (state.value.isLoading)
                monitor?.onItemAdded(AppLoadingTrace.QuotesTrace)
            else
                monitor?.onItemRemoved(AppLoadingTrace.QuotesTrace)
        }

        ContractDocumentsPage(
            viewState = state.value,
            onItemClick = { id -> viewModel.onQuoteClicked(id) },
            onActionClick = {
                tracker?.track(ClickEvent.backClick)
                viewModel.onBackClicked()
            }
        )
    }

    companion object {
        /**
         * Use this instead of the no-argument constructor, which leaves all three dependencies
         * null.
         */
        fun create(
            viewModel: PeldaNixListViewModelBase,
            monitor: ItemListener,
            tracker: EventHandler,
        ) =
            PeldaNixListFragment().apply {
                this.viewModel = viewModel
                this.monitor = monitor
                this.tracker = tracker

                // Runs after the fields are assigned, so the view model is attached to a fully
                // wired fragment.
                viewModel.attachLifecycleOwner(this)
            }
    }
}
