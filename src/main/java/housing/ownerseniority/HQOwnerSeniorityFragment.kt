/*
 * Shows the owner-seniority question in Compose and connects it to a view model and an event
 * tracker, both injected by create. The composable renders viewState, sends each yes/no choice
 * first to the tracker and then to viewModel.onDeductibleChoice, and shows a confirm dialog while
 * displayDeductible is true. Separately, while the view is resumed, the same state flow registers
 * the fragment whenever it is not loading and unregisters it while it is loading. Both fields are
 * set only through create.
 */
package housing.ownerseniority

import analytics.EventHandler
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class HQOwnerSeniorityFragment : BaseFragment() {

    private var viewModel: HQOwnerSeniorityViewModel? = null

    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        // With a null viewModel, as on a fragment built without create, nothing is drawn.
        val viewModel: HQOwnerSeniorityViewModel = viewModel ?: return

        // Keyed on Unit, so the view is tracked once per entry into composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.OWNER_SENIORITY)
        }
        val viewState by viewModel.viewState.collectAsState()

        OwnerSeniorityScreen(viewState,
            viewModel::onBack,
            onValueSelected = { value ->
                tracker?.track(ClickEvent.EVENT_027.withYesNoValue(value))
                viewModel.onDeductibleChoice(value)
            },
        )

        if (viewState.displayDeductible) {
            ConfirmDialog(viewModel::onDismissDeductible, viewModel::onContinue)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // repeatOnLifecycle cancels this collection when the view drops below RESUMED and
                // restarts it on return, so registration follows each new state only while
                // resumed.
                viewModel?.viewState?.collect { state ->
                    if (state.isLoading) {
                        this@HQOwnerSeniorityFragment.unregisterFragment()
                    } else {
                        this@HQOwnerSeniorityFragment.registerFragment()
                    }
                }
            }
        }
    }

    companion object {
        fun create(viewModel: HQOwnerSeniorityViewModel?, tracker: EventHandler): HQOwnerSeniorityFragment {
            return HQOwnerSeniorityFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
            }
        }
    }
}
