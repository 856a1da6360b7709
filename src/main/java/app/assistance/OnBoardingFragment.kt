/*
 * Shows the onboarding assistance screen in Compose. Its two buttons and a confirmation dialog are
 * passed to the injected view model, and views and clicks go to an optional tracker. Build it
 * through create, which sets both fields and attaches the fragment as lifecycle owner. Without
 * that, the content renders nothing. While resumed, the fragment watches the state, unregistering
 * itself during loading and registering otherwise.
 */
package app.assistance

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
import BO.BaseOnBoardingViewModel
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class OnBoardingFragment : BaseFragment() {
    private var viewModel: BaseOnBoardingViewModel? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        // Returns before emitting any composable when no view model was set, so the screen stays
        // empty.
        val vm = viewModel ?: return

        LaunchedEffect(Unit) { tracker?.track(TrackerView.onBoardingViewed()) }

        val state by vm.state.collectAsState()

        AssistanceScreen(
            onNextClick = { onPrimaryClicked(vm) },
            onBackClick = { onSecondaryClicked(vm) }
        )

        // Track the dialog each time it becomes visible
        LaunchedEffect(state.dialog) {
            // The effect restarts whenever the flag changes, including to false, so this guard
            // keeps hiding from being tracked.
            if (state.dialog) {
                tracker?.track(TrackerView.onBoardingDialogViewed())
            }
        }

        if (state.dialog) {
            confirmDialog(
                vm::clearErrors,
                onConfirm = { onDismissClicked(vm) }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view leaves RESUMED and restarts on return. The
            // registration is then redone from the flow's current state.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // With no view model the block ends at once and is simply re-entered on the next
                // resume.
                val updateFlow = viewModel?.state ?: return@repeatOnLifecycle
                updateFlow.collect {
                    if (it.isLoading) unregisterFragment(this@OnBoardingFragment)
                    else registerFragment(this@OnBoardingFragment)
                }
            }
        }
    }

    private fun onPrimaryClicked(vm: BaseOnBoardingViewModel) {
        tracker?.track(ClickEvent.onBoardingNextClicked())
        vm.didRequestNext()
    }

    private fun onSecondaryClicked(vm: BaseOnBoardingViewModel) {
        tracker?.track(ClickEvent.onBoardingAssistanceClicked())
        vm.didRequestAssistance()
    }

    private fun onDismissClicked(vm: BaseOnBoardingViewModel) {
        tracker?.track(ClickEvent.onBoardingDialogConfirmClicked())
        vm.didConfirmDialog()
    }

    companion object {
        fun create(viewModel: BaseOnBoardingViewModel, tracker: EventHandler?): OnBoardingFragment {
            return OnBoardingFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
                // Runs after both fields are assigned, inside apply, so the view model sees a
                // fully set-up fragment.
                viewModel.attachLifecycleOwner(this@apply)
            }
        }
        private val TAG = OnBoardingFragment::class.java.simpleName
    }
}
