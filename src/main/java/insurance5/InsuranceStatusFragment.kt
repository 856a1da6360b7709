/*
 * Hosts a Compose screen where the user says whether, and for how long, they held prior insurance.
 * Each answer goes to the view model, and click and view events go to the optional tracker. The
 * fragment must come from newInstance, because that is where the view model and tracker are
 * injected; without a view model, FragmentContent renders nothing. The composable and a collector
 * tied to the resumed lifecycle both observe the same view-state flow. The composable renders the
 * screen and the less-than-a-year dialog, while the collector registers or unregisters the
 * fragment depending on the loading flag.
 */
package insurance5

import analytics.EventHandler
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.housing2.PriorInsuranceDuration
import app.insurance.status.Screen as InsuranceStatusScreen
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class InsuranceStatusFragment: BaseFragment() {

    private var viewModel: InsuranceStatusViewModel? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        // Returns before any tracking or UI is produced when no view model was injected.
        val model = viewModel ?: return
        // Keyed on Unit so the screen-view event is sent once when the content enters composition,
        // not on every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.insuranceStatus())
        }
        val viewState by model.getViewStateFlow().collectAsState()
        // Dismissing or confirming only calls the view model, so the dialog disappears once a
        // later state arrives with this flag false.
        if (viewState.displayLessThanAYearDialog) {
            // Fires once each time the flag turns true, because the effect leaves composition
            // whenever the dialog is hidden.
            LaunchedEffect(Unit) {
                tracker?.track(TrackerView.lessThanOneYearDialog())
            }
            showInsuranceDialog(
                onDismissRequest = {
                    tracker?.track(ClickEvent.lessThanOneYearDialogCancel())
                    model.hideLessThanOneYearDialog()
                },
                onUnderstoodClick = {
                    tracker?.track(ClickEvent.lessThanOneYearDialogConfirm())
                    model.confirmLessThanOneYear()
                },
                productNameResId = viewState.productNameResId
            )
        }
        Column(modifier = Modifier,
            horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(Modifier.height(10.dp))
            InsuranceStatusScreen(
                viewState.viewState,
                onClickInsuredOrNot = {
                    if (!it) {
                        // Only a "no" answer is tracked here, since the duration choices that
                        // follow a "yes" are tracked in their own callbacks.
                        trackStatus(PriorInsuranceDuration.NotInsured)
                    }
                    model.answerInsured(it)
                },
                onClickLessThanOneYear = {
                    trackStatus(PriorInsuranceDuration.LessThanOneYear)
                    model.showLessThanOneYearDialog()
                },
                onClickMoreThanOneYear = {
                    trackStatus(PriorInsuranceDuration.MoreThanOneYear)
                    model.confirmMoreThanOneYear()
                },
                onTechnicalErrorDisplayed = model::dismissDialog
            )
        }
    }

    private fun trackStatus(status: PriorInsuranceDuration) {
        tracker?.track(ClickEvent.insuranceStatus().withValue(status.value))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Collection restarts each time the view resumes and is cancelled when it leaves
                // that state, so registration follows the state only while the view is resumed.
                viewModel?.getViewStateFlow()?.collect(StatusEmitter())
            }
        }
    }

    private inner class StatusEmitter : FlowCollector<QInsuranceStatusViewState> {

        override suspend fun emit(value: QInsuranceStatusViewState) {
            applyState(value)
        }

        /**
         * A loading state unregisters the fragment, and any other state registers it again;
         * repeated states repeat the call.
         */
        private suspend fun applyState(state: QInsuranceStatusViewState) {
            if (state.loading) {
                unregisterFragment(this@InsuranceStatusFragment)
            } else {
                registerFragment(this@InsuranceStatusFragment)
            }
        }
    }

    companion object {

        fun newInstance(
            viewModel: InsuranceStatusViewModel,
            tracker: EventHandler?
            ): InsuranceStatusFragment {
            val fragment = InsuranceStatusFragment()
            fragment.viewModel = viewModel
            fragment.tracker = tracker
            // Binds the view model to this fragment instance before the fragment is returned.
            viewModel.attachLifecycleOwner(fragment)
            return fragment
        }
    }
}
