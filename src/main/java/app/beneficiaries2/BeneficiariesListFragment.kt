/*
 * Hosts the beneficiary list screen in a fragment that passes user actions to a view model and
 * reports views and clicks to an event handler. The companion factory sets both before use. The
 * composable body collects the view model's state and renders the list and any dialog from the
 * same value. Back requests from the bar and from the listener both go to the view model's onBack.
 */
package app.beneficiaries2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import analytics.EventHandler
import app.R
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy.PropagationMode
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import beneficiaries.BeneficiariesListContract
import beneficiary.list.BeneficiariesListViewState
import dialog.MessageDialogBuilder
import navigation3.BackPressedListener
import navigation3.PopStrategy
import ui.fragment.BaseFragment

class BeneficiariesListFragment : BaseFragment(), BackPressedListener {
    /**
     * Only create sets this, so a fragment built any other way keeps it null.
     */
    private var viewModel: BeneficiariesListContract? = null
    private var navigator: EventHandler? = null

    /**
     * Reading this property calls onBack as a side effect, so every read sends a back request, and
     * the result is always NoPropagation.
     */
    override val leftPropagation: PropagationMode get() {
        viewModel?.onBack()
        return PropagationMode.NoPropagation
    }

    @Composable
    override fun FragmentContent() {
        // Nothing is shown until the fragment has been created with its view model.
        val viewModel = viewModel ?: return
        // Keyed on Unit, so the view is tracked once each time this enters composition rather than
        // on every recomposition.
        LaunchedEffect(Unit) { navigator?.track(TrackerView.beneficiariesListViewed()) }
        val viewState = viewModel.state.collectAsState()

        ChildrenScreen(
            viewState = beneficiariesState(viewState),
            onClick = {
                viewModel.onActionClicked()
                navigator?.track(event = ClickEvent.beneficiariesActionClicked())
            },
            onBeneficiarySelected =
                { index, beneficiary ->
                    viewModel.onBeneficiaryClicked(beneficiary)
                    navigator?.track(event = ClickEvent.beneficiaryClicked().withValue("Child $index"))
                },
        )

        BeneficiariesListContent(
            dialog = beneficiariesState(viewState).dialog,
            onPrimaryAction = viewModel::onErrorRetry,
            onSecondaryAction = viewModel::clearError,
            onTertiaryAction = {
                navigator?.track(event = ClickEvent.retryClicked())
                viewModel.onRetryClicked()
            },
        )
    }

    /**
     * Hands back handling to the view model and returns false whatever onBack does.
     */
    override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean {
        viewModel?.onBack()
        return false
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle =
        MessageDialogBuilder()
            .setShowFirstButton(true)
            .setShowSecondButton(false)
            .setTextRes(R.string.beneficiaries_title)
            .build(navigationContext)

    /**
     * Reading value inside the composable subscribes it to the state, so the screen recomposes
     * whenever the view model emits.
     */
    private fun beneficiariesState(viewState: State<BeneficiariesListViewState>): BeneficiariesListViewState = viewState.value

    companion object {
        fun create(
            viewModel: BeneficiariesListContract,
            tracker: EventHandler,
        ) = BeneficiariesListFragment().also {
            it.viewModel = viewModel
            it.navigator = tracker
        }
    }
}
