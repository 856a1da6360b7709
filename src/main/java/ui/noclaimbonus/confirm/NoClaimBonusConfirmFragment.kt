/*
 * Hosts the confirmation screen in a fragment and wires ConfirmationContent and an optional
 * two-button dialog to a ScreenTransition and an event tracker, both supplied through
 * createFragment. Composition reads the transition's state flow. The OK button, dialog dismiss,
 * dialog continue, the navigation-bar centre action and system back all end in close(), and only
 * the dialog's decline button calls decline(). Tracking events are sent on first composition, on
 * the OK tap and on the centre action. Both dependencies are nullable fields that only
 * createFragment assigns, so an instance built any other way shows no UI and tracks nothing.
 */
package ui.noclaimbonus.confirm

import analytics.EventHandler
import android.content.Context
import app.dialog7.TwoButtonDialog
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import dialog.MessageDialogBuilder
import navigation3.BackPressedListener
import navigation3.PopStrategy
import ui.fragment.BaseFragment
import app.altador.transition.ScreenTransition
import fr.melrovik.app.R

class NoClaimBonusConfirmFragment : BaseFragment(), BackPressedListener {

    /**
     * Stays null until createFragment assigns it; FragmentContent and the back handlers check for
     * null before using it.
     */
    private var viewModel: ScreenTransition? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        // A non-null local is captured by the click lambdas below. While the field is null,
        // nothing is composed.
        val viewModel = viewModel ?: return
        // Track the screen view once when the content enters composition
        LaunchedEffect(key1 = Unit) {
            tracker?.track(TrackerView.confirmationScreen())
        }
        // Each new state from the flow triggers recomposition, which drives both the content and
        // whether the dialog is shown.
        val viewState by viewModel.stateFlow().collectAsState()
        ConfirmationContent(
            viewState = viewState,
            onClick = { onConfirmClicked(viewModel) }
        )
        // The dialog only appears while the state says so. This fragment never hides it directly;
        // it only forwards the user's choice to the transition.
        if (viewState.isDialogVisible) {
            TwoButtonDialog(
                title = stringResource(R.string.no_claim_bonus_dialog_title),
                textContent = stringResource(R.string.no_claim_bonus_dialog_message),
                negativeText = stringResource(R.string.no_claim_bonus_dialog_button_decline),
                positiveText = stringResource(R.string.dialog_button_continue),
                onNegativeClick = { onDeclineClicked(viewModel) },
                onDismiss = { onCancelClicked(viewModel) },
                onPositiveClick = { onContinueClicked(viewModel) }
            )
        }
    }

    private fun onConfirmClicked(viewModel: ScreenTransition) {
        // The click is tracked before close() runs, so the event is recorded even if closing tears
        // the screen down.
        tracker?.track(ClickEvent.confirmButton())
        viewModel.close()
    }

    private fun onDeclineClicked(viewModel: ScreenTransition) {
        viewModel.decline()
    }

    private fun onCancelClicked(viewModel: ScreenTransition) {
        viewModel.close()
    }

    /** Continue closes the screen the same way as Cancel. */
    private fun onContinueClicked(viewModel: ScreenTransition) {
        viewModel.close()
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setShowFirstButton(false)
            .setShowSecondButton(true)
            .setTextRes(R.string.general_message)
            .build(navigationContext)
    }

    /**
     * This getter has side effects: every read sends a back event and closes the screen, then
     * returns NoPropagation so the action is not passed further.
     */
    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        tracker?.track(ClickEvent.back(TrackerView.confirmationScreen()))
        viewModel?.close()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * System back also closes through the transition, but unlike centerPropagation it sends no
     * tracking event.
     */
    override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean {
        viewModel?.close()
        return false
    }

    companion object {
        fun createFragment(
            viewModel: ScreenTransition,
            tracker: EventHandler
        ): NoClaimBonusConfirmFragment {
            val fragment = NoClaimBonusConfirmFragment()
            fragment.viewModel = viewModel
            fragment.tracker = tracker
            // The fragment is registered as lifecycle owner before it is handed back, so the
            // transition is bound before any caller shows it.
            viewModel.attachLifecycleOwner(fragment)
            return fragment
        }
    }

}
