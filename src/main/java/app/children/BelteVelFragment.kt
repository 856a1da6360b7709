/*
 * Shows the children list screen from the view model's uiState, sending each click to the view
 * model and a matching tracking event. The view model and tracker are set only by create, which
 * also attaches the fragment as the view model's lifecycle owner; without them, FragmentContent
 * returns before drawing anything.
 */
package app.children

import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.insurance.children.BelteVelViewModelBase
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import ui.fragment.BaseFragment

class BelteVelFragment : BaseFragment() {
    private var viewModel: BelteVelViewModelBase? = null

    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        val viewModel = viewModel ?: return

        // The Unit key makes the screen-view event fire once when this content enters composition,
        // not on every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.belteVel())
        }
        val viewState = viewModel.uiState.collectAsState()

        ChildrenListScreen(
            viewState = viewState.value,
            onClickNext = remember(this, viewModel) {
                {
                    tracker?.track(ClickEvent.belteVelConfirm())
                    viewModel.onDismiss()
                }
            },
            onClickAddInformationChild = remember(this, viewModel) {
                { index ->
                    tracker?.track(ClickEvent.belteVelStatusChange())
                    viewModel.onChildClicked(index)
                }
            }
        ) { childId ->
            tracker?.track(ClickEvent.belteVelChildClick())
            // This calls the same view model method as the status-change callback; only the
            // tracked event differs.
            viewModel.onChildClicked(childId)
        }
    }

    companion object{
        fun create(
            viewModel: BelteVelViewModelBase,
            tracker: EventHandler
        ): BelteVelFragment {
            val fragment = BelteVelFragment()
            fragment.viewModel = viewModel
            fragment.tracker = tracker
            viewModel.attachLifecycleOwner(fragment)

            return fragment
        }
    }
}
