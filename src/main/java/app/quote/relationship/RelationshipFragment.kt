/*
 * Shows the relationship choice screen in Compose and forwards user actions to a
 * RelationshipViewModelBase. newInstance is the only place the view model and tracker get set, and
 * it attaches the fragment as the view model's lifecycle owner. A fragment built any other way has
 * a null view model and draws nothing. FragmentContent renders the state flow, tracks a screen
 * view once, and routes choices to selectOption and close to reset. While the fragment is resumed,
 * onViewCreated collects the same flow, unregistering the fragment during loading and registering
 * it again otherwise.
 */
package app.quote.relationship

import analytics.EventHandler
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import app.choice3.ChoiceViewData
import kotlinx.coroutines.launch
import sdq.relationship.SDQRelationshipViewData as RelationshipViewData
import app.secondary.relationship.RelationshipViewModelBase
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import ui.fragment.BaseFragment

class RelationshipFragment : BaseFragment() {
    private var viewModel: RelationshipViewModelBase? = null
    private var tracker: EventHandler? = null

    companion object {
        private val TAG: String = RelationshipFragment::class.java.simpleName

        fun newInstance(
            viewModel: RelationshipViewModelBase,
            tracker: EventHandler?
        ): RelationshipFragment {
            return RelationshipFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
                // This runs inside apply, so this refers to the new fragment rather than the
                // companion, and the view model is bound as soon as the fragment is created.
                viewModel.attachLifecycleOwner(this)
            }
        }
    }

    @Composable
    override fun FragmentContent() {
        viewModel?.let { viewModel ->
            val stateFlow = viewModel.stateFlow
            val viewData = readUiState(stateFlow.collectAsState())
            
            // The effect is keyed on Unit, so the screen-view event fires once per entry into
            // composition, not on each recomposition.
            LaunchedEffect(Unit) {
                tracker?.track(TrackerView.LicensePlateEventsItem.RELATIONSHIP_SCREEN)
            }

            SeniorityDetailsContent(
                viewData,
                { onViewDataChanged(viewModel, it) },
                { onCloseRequested(viewModel) }
            )
        }
    }

    private fun readUiState(viewDataState: State<RelationshipViewData>): RelationshipViewData {
        return viewDataState.value
    }

    private fun onViewDataChanged(
        viewModel: RelationshipViewModelBase,
        viewData: ChoiceViewData
    ) {
        // The click is tracked with the choice's trackingValue before the selection reaches the
        // view model.
        tracker?.track(ClickEvent.EVENT_033.withValue(viewData.trackingValue))
        viewModel.selectOption(viewData)
    }

    private fun onCloseRequested(viewModel: RelationshipViewModelBase) {
        viewModel.reset()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts on each resume and is cancelled when the view drops below
            // RESUMED, so registration only follows state while the screen is resumed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.stateFlow?.collect { viewState ->
                    if(viewState.isLoading) {
                        unregisterFragment(this@RelationshipFragment)
                    } else {
                        registerFragment(this@RelationshipFragment)
                    }
                }
            }
        }
    }
}
