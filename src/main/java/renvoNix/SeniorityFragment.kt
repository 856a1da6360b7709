/*
 * Shows the insurance choice screen in Compose from a view model's UI state, logging a screen view
 * once and a click event before passing each answer or help tap to the view model. Dependencies
 * are set only by create, which also attaches the fragment as the view model's lifecycle owner;
 * without them nothing renders or is observed. Each emitted state unregisters the fragment while
 * loading and registers it otherwise.
 */
package renvoNix

import android.os.Bundle
import android.view.View
import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.seniority.SeniorityViewModelBase
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import app.viewstate.SDQRenvoNixViewState as RenvoNixViewState
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class SeniorityFragment : BaseFragment() {
    private var viewModel: SeniorityViewModelBase? = null
    private var tracker: EventHandler? = null
    /**
     * Shared by the screen-view event and the help click event.
     */
    private val sourceState = TrackerView.FACTORY.renvoNix()

    @Composable
    override fun FragmentContent() {
        viewModel?.let { viewModel ->
            LaunchedEffect(Unit) {
                tracker?.track(sourceState)
            }
            ShowInsuranceChoice(
                viewModel.uiState.collectAsState().getUiState(),
                onErrorDisplayed = viewModel::resetError,
                onClickInsured = ::onConfirmYes,
                onClickNeverInsured = ::onConfirmNo,
                onClickHelp = ::onBack
            )
        }
    }

    private fun State<RenvoNixViewState>.getUiState() = this.value

    private fun onConfirmYes() {
        tracker?.track(ClickEvent.seniorityAnswer.withValue("confirmed"))
        viewModel?.onNext()
    }

    private fun onConfirmNo() {
        tracker?.track(ClickEvent.seniorityAnswer.withValue("no"))
        viewModel?.onBack()
    }

    /**
     * Wired to the help button: it records a help click tagged with the screen source and then
     * asks the view model to go back.
     */
    private fun onBack() {
        tracker?.track(ClickEvent.helpClicked(sourceState))
        viewModel?.goBack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentViewModel = viewModel ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view is destroyed and restarts with a new view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    currentViewModel.uiState.collect {
                        if (it.loading) {
                            unregisterFragment(this@SeniorityFragment)
                        } else {
                            registerFragment(this@SeniorityFragment)
                        }
                    }
                }
            }
        }
    }

    companion object {

        fun create(viewModel: SeniorityViewModelBase, tracker: EventHandler?): SeniorityFragment {
            return SeniorityFragment().also {
                it.viewModel = viewModel
                it.tracker = tracker
                it.viewModel?.attachLifecycleOwner(it)
            }
        }
    }
}
