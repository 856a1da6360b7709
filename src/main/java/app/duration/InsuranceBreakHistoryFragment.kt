/*
 * Hosts the insurance break history Compose screen and forwards each user choice to the view model
 * after logging a tracker event for it. The view model and tracker arrive only through the
 * companion create, which also attaches the fragment to the view model as its lifecycle owner.
 * While the view is resumed, the fragment watches the view state and registers or unregisters
 * itself as it changes.
 */
package app.duration

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import analytics.EventHandler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.housing2.ElapsedMonthsRange
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class InsuranceBreakHistoryFragment : BaseFragment() {
    private val screen = TrackerView.INSURANCE_BREAK_HISTORY
    private var tracker : EventHandler? = null
    /**
     * Set only by create, so a fragment built any other way keeps null and shows no content.
     */
    private var viewModel: CQRagInsuranceBreakHistoryViewModel? = null

    @Composable
    override fun FragmentContent() {
        val vm = viewModel ?: return
        // The Unit key runs this once when the content enters composition, so recompositions do
        // not log the screen view again.
        LaunchedEffect(Unit) {
            tracker?.track(screen)
        }
        val viewState = vm.getViewState().collectAsState()
        InsuranceBreakScreen(
            viewState = viewState.value,
            onInsuranceBreakDurationSelected = {
                val elapsedMonths = when(it){
                    // The when is exhaustive, so a new ExperienceDuration case must also be mapped
                    // here to its tracked ElapsedMonthsRange value.
                    Experience.HadExperience.ExperienceDuration.LessThan2 -> ElapsedMonthsRange.LessThan2
                    Experience.HadExperience.ExperienceDuration.From2To3 -> ElapsedMonthsRange.From2To3
                    Experience.HadExperience.ExperienceDuration.From3To5 -> ElapsedMonthsRange.From3To5
                    Experience.HadExperience.ExperienceDuration.MoreThan5 -> ElapsedMonthsRange.MoreThan5
                }

                tracker?.track(
                    ClickEvent.INSURANCE_BREAK_DURATION.withValue(
                        elapsedMonths.value
                    )
                )
                vm.onInsuranceBreakDurationSelected(it)
            },
            onHadInsuranceBreakSelected = {
                tracker?.track(ClickEvent.HAD_INSURANCE_BREAK.withYesNoValue(it))
                vm.onHadInsuranceBreakSelected(it)
            },
            onNextClick = {
                tracker?.track(
                    ClickEvent.INSURANCE_BREAK_NEXT
                )
                vm.requestNext()
            },
            onTechnicalErrorDisplayed = vm::resetViewState
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches RESUMED and is cancelled when it drops
            // below, so no registration change happens while paused.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Unregisters only while loading with a NoExperience answer; every other emission
                // registers again, so each new state re-applies the choice.
                viewModel?.getViewState()?.collect { state ->
                    if (state.loading && state.hadInsuranceBreak is Experience.NoExperience) {
                        unregisterFragment(this@InsuranceBreakHistoryFragment)
                    } else {
                        registerFragment(this@InsuranceBreakHistoryFragment)
                    }
                }
            }
        }
    }

    companion object {
        fun create(
            viewModel: CQRagInsuranceBreakHistoryViewModel,
            tracker : EventHandler,
    ):InsuranceBreakHistoryFragment {
            return InsuranceBreakHistoryFragment().also {
                it.viewModel = viewModel
                it.tracker = tracker
                // The view model gets the fragment as lifecycle owner at creation, before the
                // fragment has a view.
                viewModel.attachLifecycleOwner(it)
            }
        }
    }
}
