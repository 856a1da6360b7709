/*
 * Renders the usage screen in Compose from a view model and an optional tracker injected by
 * create. Each composition reads the view model's state, adds a yes/no public-transport dialog
 * while the state asks for it, and draws the child component. Private extensions turn dialog and
 * selection events into view-model calls and tracking.
 */
package app.usage4

import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import app.R
import app.dialog7.ConfirmDialog
import app.dialog7.DismissTarget
import app.housing2.CommuteMode
import app.quote.usage.UsageBaseViewModel
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import ui.fragment.BaseFragment
import usage5.UsageType
import usage5.MQUsageViewState as UsageViewState

class UsageFragment : BaseFragment() {
    companion object {
        /**
         * Attaches the fragment as the view model's lifecycle owner; a fragment built without
         * create has a null view model and draws nothing.
         */
        fun create(viewModel: UsageBaseViewModel, tracker: EventHandler?): UsageFragment =
            UsageFragment().also {
                it.viewModel = viewModel
                it.tracker = tracker
                viewModel.attachLifecycleOwner(it)
            }
    }

    private var viewModel: UsageBaseViewModel? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        val viewModel = this.viewModel ?: return

        // Keyed on Unit, so the screen view is tracked once when this content enters composition,
        // not on every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.FACTORY.create())
        }

        // Reading this State's value below makes the content recompose on each state change.
        val state = viewModel.state.collectAsState()

        if (state.viewStateOf().askIfForPublicTransportOfGoodsOrPeople) {
            ConfirmDialog(
                title = stringResource(R.string.publicTransportModalTitle),
                textContent = stringResource(R.string.publicTransportModal),
                positiveText = stringResource(R.string.yes),
                negativeText = stringResource(R.string.no),
                onConfirmClick = { viewModel.onConfirm() },
                onDismiss = { viewModel.onOriginSelected(it) },
            )
        }

        ChildComponent(state.viewStateOf()) { viewModel.selectUsage(it) }
    }

    private fun State<UsageViewState>.viewStateOf(): UsageViewState = this.value

    private fun UsageBaseViewModel.onConfirm() {
        onContinue()
    }

    /**
     * An outside tap only clears the error, while the negative button reports the question as not
     * confirmed.
     */
    private fun UsageBaseViewModel.onOriginSelected(dismissTarget: DismissTarget) {
        when (dismissTarget) {
            DismissTarget.Outside -> clearError()
            DismissTarget.Negative -> onNotConfirmed()
        }
    }

    // Tracks the chosen usage before passing it on to the view model.
    private fun UsageBaseViewModel.selectUsage(usageType: UsageType) {
        // Choosing Business, for example, sends CommuteMode.Work's value with the click event.
        tracker?.track(
            ClickEvent.usageClick().withValue(
                when (usageType) {
                    UsageType.Leisure -> CommuteMode.Walk.value
                    UsageType.Business -> CommuteMode.Work.value
                    UsageType.LeisureAndBusiness -> CommuteMode.WalkWork.value
                }
            )
        )

        onUsageSelected(usageType)
    }
}
