/*
 * Renders a form from a view model's UI state and passes each answer and the continue tap to both
 * the tracker and the view model. It also registers or unregisters itself depending on whether
 * that state is loading. Both dependencies arrive only through create(), which also attaches the
 * fragment as the view model's lifecycle owner. A fragment built any other way renders nothing and
 * collects no state, and a null tracker drops every event.
 */
package claims.glass.damages

import analytics.EventHandler
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.claims.damages2.DamagesTheftForm as DamagesTheftScreen
import app.claims.glassdamages.OtherDamagesViewModelBase
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class OtherDamagesFragment : BaseFragment() {
    private var viewModel: OtherDamagesViewModelBase? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        // Without a view model the composable emits nothing, so nothing is shown.
        val viewModel = viewModel ?: return

        // The Unit key tracks the screen view once when this enters composition, not again on each
        // recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.otherDamagesScreen)
        }

        val dataState = viewModel.uiState.collectAsState().value

        DamagesTheftScreen(
            dataState,
            onUpdateOtherDamages = { isSelected ->
                onOtherDamagesChanged(viewModel, isSelected)
            },
            onUpdateTheft = { isTimeKnown ->
                onOtherDamagesToggled(viewModel, isTimeKnown)
            },
            onClickContinue = {
                onNextClicked(viewModel)
            },
        )
    }

    /**
     * Handles the form's other-damages callback by logging the answer as a yes/no click before
     * updating the date selection.
     */
    private fun onOtherDamagesChanged(viewModel: OtherDamagesViewModelBase, isSelected: Boolean) {
        tracker?.track(ClickEvent.otherDamagesDateAnswer.withYesNoValue(isSelected))
        viewModel.setDateSelected(isSelected)
    }

    /**
     * Handles the onUpdateTheft callback and updates the time selection.
     */
    private fun onOtherDamagesToggled(viewModel: OtherDamagesViewModelBase, isTimeKnown: Boolean) {
        tracker?.track(ClickEvent.otherDamagesTimeAnswer.withYesNoValue(isTimeKnown))
        viewModel.setTimeSelected(isTimeKnown)
    }

    private fun onNextClicked(viewModel: OtherDamagesViewModelBase) {
        tracker?.track(ClickEvent.otherDamagesNext)
        viewModel.didRequestNext()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while resumed and restarts on each resume, so registration follows the
            // latest state whenever the fragment returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel?.uiState?.collect {
                    if (it.isLoading) {
                        // A loading state unregisters the fragment, and the next non-loading state
                        // registers it again.
                        unregisterFragment(this@OtherDamagesFragment)
                    } else {
                        registerFragment(this@OtherDamagesFragment)
                    }
                }
            }
        }
    }

    companion object {
        private val TAG = OtherDamagesFragment::class.java.simpleName

        fun create(
            viewModel: OtherDamagesViewModelBase,
            tracker: EventHandler?,
        ): OtherDamagesFragment {
            val fragment = OtherDamagesFragment()
            with(fragment) {
                this.viewModel = viewModel
                this.tracker = tracker
                viewModel.attachLifecycleOwner(this)
            }
            return fragment
        }
    }
}
