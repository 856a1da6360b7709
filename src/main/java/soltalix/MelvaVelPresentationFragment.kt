package soltalix

import analytics.Tracker
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.R
import fragment.ComposeFragment
import navigation.BackPressHandler
import fragmentstack.NavigationOptions
import navigationbar.NavigationBarOptionsBuilder
import presentation.SchoolInsuranceViewModel
import tracking.ClickEvents
import tracking.ScreenEvents

class MelvaVelPresentationFragment : ComposeFragment() {

    /**
     * Set only by newInstance; a fragment the system recreates through its no-argument constructor
     * has null here.
     */
    private var viewModel: SchoolInsuranceViewModel? = null
    private var tracker: Tracker? = null

    companion object {

        fun newInstance(viewModel: SchoolInsuranceViewModel, tracker: Tracker): MelvaVelPresentationFragment {
            return MelvaVelPresentationFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
            }
        }
    }

    @Composable
    override fun FragmentContent() {
        // Without a view model nothing is rendered, and taps have no target.
        val viewmodel = viewModel ?: return
        // Keyed on Unit, so the screen event is tracked once when this enters composition, not on
        // every recomposition.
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
        viewmodel.onDismiss()
    }

    /**
     * Back dismisses like the secondary button but tracks no click, and NoPropagation stops any
     * further back handling.
     */
    override fun handleBack(): BackPressHandler.Result {
        viewModel?.onDismiss()
        return BackPressHandler.Result.NoPropagation
    }

    override fun createNavigationOptions(navigationContext: Context): NavigationOptions {
        return NavigationBarOptionsBuilder()
            .setColor(R.color.school_insurance_footer)
            .setShowFirstButton(false)
            .setShowSecondButton(true)
            .setTextRes(R.string.insurance_offer_modal_button_mobile)
            .build(navigationContext)
    }
}
