/*
 * Hosts TypeContent in a fragment. newInstance injects the view model and an optional tracker. The
 * composable collects the view model's state and redraws on each new value. Each card tap is
 * tracked and then passed on to the view model.
 */
package app.quote.type

import drabebex.type.TypeViewModelBase
import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import quote.adq.AdqType
import ui.fragment.BaseFragment

/**
 * Fragment for selecting the type(s) of additional driver.
 */
class TypeFragment : BaseFragment() {

    /**
     * Set only through newInstance; while null, FragmentContent returns before drawing anything.
     */
    private var viewModel: TypeViewModelBase? = null
    /**
     * Null means screen views and clicks are simply not tracked.
     */
    private var tracker: EventHandler? = null

    companion object {
        private val TAG = TypeFragment::class.java.simpleName

        fun newInstance(
            viewModel: TypeViewModelBase,
            tracker: EventHandler?
        ): TypeFragment {
            return TypeFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
            }
        }
    }

    @Composable
    override fun FragmentContent() {
        val vm = viewModel ?: return

        // Track the screen view once when the content enters composition
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.typeScreenViewed())
        }

        // Each new state value triggers recomposition of TypeContent with the updated list of
        // types.
        val viewState by vm.state.collectAsState()

        TypeContent(
            viewState = viewState,
            onTypeSelected = { type -> onTypeSelected(vm, type) }
        )
    }

    private fun onTypeSelected(view: TypeViewModelBase, adqType: AdqType) {
        // The click is recorded with the type's trackingValue before the view model handles the
        // selection.
        tracker?.track(ClickEvent.typeSelected().withValue(adqType.trackingValue))
        view.onTypeSelected(adqType)
    }
}
