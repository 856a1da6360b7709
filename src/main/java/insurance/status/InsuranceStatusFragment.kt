/*
 * Shows the prior-insurance status screen in Compose, forwards the user's choices to an
 * InsuranceViewModel and tracks them. create is the way to build it: it sets the view model and
 * tracker and attaches the fragment as lifecycle owner. If create is not used, FragmentContent
 * draws nothing and no events are sent.
 */
package insurance.status

import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.housing2.AnalyticsParam
import app.housing2.PriorInsuranceDuration
import app.insurance.status.Screen
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import insurance3.InsuranceViewModel
import ui.fragment.BaseFragment

class InsuranceStatusFragment : BaseFragment() {

    private var viewModel: InsuranceViewModel? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        // Returns early and draws nothing when create was not used to set the view model.
        val currentViewModel = viewModel ?: return

        // Keyed on Unit, so the view event is sent once when the content enters composition, not
        // on each recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.FACTORY.insuranceStatusView())
        }

        val state by currentViewModel.getState().collectAsState()

        // Only a "not insured" choice is tracked. Choosing insured goes to the view model without
        // a click event. Less than a year calls onContinue, while more than a year calls onSkip.
        Screen(
            viewState = state,
            onClickInsuredOrNot = { insured ->
                if (!insured) trackStatus(PriorInsuranceDuration.NotInsured)
                currentViewModel.setInsured(insured)
            },
            onClickLessThanOneYear = {
                trackStatus(PriorInsuranceDuration.LessThanOneYear)
                currentViewModel.onContinue()
            },
            onClickMoreThanOneYear = {
                trackStatus(PriorInsuranceDuration.MoreThanOneYear)
                currentViewModel.onSkip()
            },
            onTechnicalErrorDisplayed = {}
        )
    }

    private fun trackStatus(status: PriorInsuranceDuration) {
        // The same string goes both into the click event's value and into the Choice parameter.
        val value = status.value
        tracker?.track(
            event = ClickEvent.FACTORY.insuranceStatusChoice().withValue(value),
            AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.Choice, value),
        )
    }

    companion object {
        fun create(viewModel: InsuranceViewModel, tracker: EventHandler): InsuranceStatusFragment =
            InsuranceStatusFragment().also {
                it.viewModel = viewModel
                it.tracker = tracker
                viewModel.attachLifecycleOwner(it)
            }
    }
}
