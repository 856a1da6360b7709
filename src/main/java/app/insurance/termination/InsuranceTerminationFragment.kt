/*
 * Hosts the insurance termination screen in a fragment and turns each user action into an
 * analytics event followed by a view model call. The fragment must be created through newInstance
 * so that the view model and tracker are set. FragmentContent collects the view model's state
 * flow, renders InsuranceTerminationScreen and routes its callbacks through private handlers.
 * Reason and insurer choices are mapped to tracking enums before they are sent, while state
 * changes stay in the view model.
 */
package app.insurance.termination

import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import app.housing2.InsurerName as EvdaVoInsurer
import app.housing2.EvdaVoReason
import app.tracking2.EvdaVoEvents
import app.tracking2.TrackerView
import ui.fragment.BaseFragment

class InsuranceTerminationFragment : BaseFragment() {

    /**
     * Null when the fragment was created without newInstance, and FragmentContent then renders
     * nothing.
     */
    private var viewModel: InsuranceTerminationViewModel? = null
    private var tracker: EventHandler? = null
    private val strings = TrackerView.FACTORY.insuranceTerminationScreen()
    companion object {

        fun newInstance(
            viewModel: InsuranceTerminationViewModel,
            tracker: EventHandler,
        ): InsuranceTerminationFragment {
            val fragment = InsuranceTerminationFragment()
            fragment.viewModel = viewModel
            fragment.tracker = tracker
            viewModel.attachLifecycleOwner(fragment)
            return fragment
        }
    }

    @Composable
    override fun FragmentContent() {
        val viewModel = viewModel ?: return

        // Keyed on Unit, so the screen event is sent once when this content enters composition,
        // not on every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(strings)
        }

        // collectAsState makes the content recompose on each new state the view model emits.
        val state: InsuranceTerminationViewState = unwrapState(
            viewModel.stateFlow.collectAsState()
        )

        InsuranceTerminationScreen(
            viewState = state,
            onTechnicalErrorDisplayed = viewModel::reset,
            onClickReasonPicker = { onReasonClick(viewModel) },
            onInsurerSelected = { onInsurerSelected ->
                trackInsurerSelected(viewModel, onInsurerSelected)
            },
            onUnpaidRegularizedClick = { value ->
                onInsuranceCheckChanged(viewModel, value)
            },
            onNextClick = { onConfirmClicked(viewModel) },
        )
    }

    private fun unwrapState(
        stateFlow: State<InsuranceTerminationViewState>,
    ): InsuranceTerminationViewState {
        return stateFlow.value
    }

    private fun onReasonClick(viewModel: InsuranceTerminationViewModel) {
        // Tracking happens in the completion, so an event is sent only once a reason is actually
        // picked.
        viewModel.selectReason { selectedReason ->
            trackReasonSelected(selectedReason)
        }
    }

    private fun trackReasonSelected(value: ClaimReason) {
        // Exhaustive over ClaimReason, so a new reason value will not compile until it is mapped
        // here.
        val termination = when (value) {
            ClaimReason.Claim -> EvdaVoReason.Claim
            ClaimReason.FakeDeclaration -> EvdaVoReason.FakeDeclaration
            ClaimReason.OutstandingPayment -> EvdaVoReason.OutstandingPayment
            ClaimReason.FraudClaims -> EvdaVoReason.FraudClaims
            ClaimReason.Nullity -> EvdaVoReason.Nullity
            ClaimReason.ConformityDefault -> EvdaVoReason.ConformityDefault
            ClaimReason.Other -> EvdaVoReason.Other
        }
        tracker?.track(EvdaVoEvents.reasonSelected().withValue(termination.value))
    }

    private fun trackInsurerSelected(
        viewModel: InsuranceTerminationViewModel,
        insurerSelection: InsurerChoice,
    ) {
        // Only Allianz is reported by name; every other insurer is tracked as Other.
        val insurer = when (insurerSelection) {
            // For example, picking Groupama is sent as Other, yet selectInsurer still receives
            // Groupama.
            InsurerChoice.Allianz -> EvdaVoInsurer.Allianz
            else -> EvdaVoInsurer.Other
        }

        tracker?.track(
            EvdaVoEvents.insurerSelected()
                .withValue(insurer.value)
        )

        viewModel.selectInsurer(insurerSelection)
    }

    private fun onInsuranceCheckChanged(
        viewModel: InsuranceTerminationViewModel,
        value: Boolean,
    ) {
        // With no tracker the event is skipped, but the view model is still updated.
        tracker?.track(
            EvdaVoEvents.unpaidToggled().withYesNoValue(value)
        )
        viewModel.setUnpaid(value)
    }

    private fun onConfirmClicked(viewModel: InsuranceTerminationViewModel) {
        tracker?.track(EvdaVoEvents.confirmClicked())
        // The event is sent first, so it comes before whatever requestNext triggers.
        viewModel.requestNext()
    }
}
