/*
 * Hosts the Compose offer screen in a fragment. It logs a screen event once and a click event
 * before each button forwards to the injected listener. Back presses are consumed and routed to
 * the secondary action.
 */
package soltalix

import analytics.EventHandler as Tracker
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.R
import ui.fragment.BaseFragment as ComposeFragment
import app.navigation5.PropagationPolicy
import app.navigation5.UINavigationBarStyle as NavigationOptions
import dialog.MessageDialogBuilder as NavigationBarOptionsBuilder
import navigation6.NavigationListener as SchoolInsuranceViewModel
import tracking.ClickEvents
import tracking.ScreenEvents

class MelvaVelPresentationFragment : ComposeFragment() {

    private var viewModel: SchoolInsuranceViewModel? = null
    private var tracker: Tracker? = null

    companion object {

        /**
         * The dependencies are set on the new instance rather than passed as arguments. A fragment
         * created any other way keeps both fields null.
         */
        fun newInstance(viewModel: SchoolInsuranceViewModel, tracker: Tracker): MelvaVelPresentationFragment {
            return MelvaVelPresentationFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
            }
        }
    }

    @Composable
    override fun FragmentContent() {
        // Without a listener, this returns before composing anything, so neither the screen event
        // nor the UI appears.
        val viewmodel = viewModel ?: return
        // Because the key is Unit, the screen event is sent on first composition and not on
        // recompositions.
        LaunchedEffect(Unit) {
            tracker?.track(ScreenEvents.melvaVelPresentation())
        }
        MelvaVelScreen(
            onPrimaryClick = { onPrimaryClick(viewmodel) },
            onSecondaryClick = { onSecondaryClick(viewmodel) }
        )
    }

    private fun onPrimaryClick(viewmodel: SchoolInsuranceViewModel) {
        tracker?.track(ClickEvents.melvaVelPrimaryClick())
        viewmodel.onPrimaryAction()
    }

    private fun onSecondaryClick(viewmodel: SchoolInsuranceViewModel) {
        tracker?.track(ClickEvents.melvaVelSecondaryClick())
        viewmodel.onSecondaryAction()
    }

    /**
     * Each read of this property fires the secondary action as a side effect, then reports that
     * back should not propagate.
     */
    override val backPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.onSecondaryAction()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationOptions {
        return NavigationBarOptionsBuilder()
            .setColor(R.color.school_insurance_footer)
            .setShowFirstButton(false)
            .setShowSecondButton(true)
            .setTextRes(R.string.insurance_offer_modal_button_mobile)
            .build(navigationContext)
    }
}
