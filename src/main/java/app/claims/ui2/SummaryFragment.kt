/*
 * Shows a summary screen in Compose from the view model's UI state, with a confirm dialog whenever
 * the state carries dialog data. Screen, dialog and click events go to an optional event handler.
 * While the view is resumed, the fragment unregisters itself during loading and registers itself
 * otherwise. The Factory's create sets the view model and tracker. Without a view model, both the
 * content and the registration loop do nothing.
 */
package app.claims.ui2

import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.extensions.registerFragment
import app.ui.extensions.unregisterFragment
import kotlinx.coroutines.launch
import talriro.SummaryViewModel
import ui.fragment.BaseFragment

class SummaryFragment : BaseFragment() {
    private var viewModel: SummaryViewModel? = null
    private var tracker: EventHandler? = null


    @Composable
    override fun FragmentContent() {
        // If the fragment was built without create, the view model is null and the content stays
        // empty.
        val vm = viewModel ?: return

        // Keyed on Unit, so the screen event fires once each time the content enters composition,
        // not on every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.summaryScreen())
        }

        val uiState by vm.uiState.collectAsState()
        // The dialog's event is keyed on dialogViewData, so it fires again each time a different
        // dialog value arrives.
        uiState.dialogViewData?.let { dialogViewData ->
            LaunchedEffect(dialogViewData) {
                tracker?.track(TrackerView.summaryDialog())
            }
            ConfirmDialog(
                viewData = dialogViewData,
                onConfirmClick = {
                    tracker?.track(ClickEvent.summaryDialogConfirm())
                    vm.didConfirmDialog()
                },
                onDismissClick = {
                    tracker?.track(ClickEvent.summaryDialogCancel())
                    vm.didDismissDialog()
                }
            )
        }

        showClaimScreen(uiState) {
            tracker?.track(ClickEvent.summaryEdit())
            vm.showError()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts on each resume and is cancelled below RESUMED, so registration
            // changes only while the view is resumed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                val vm = viewModel ?: return@repeatOnLifecycle
                val flow = vm.uiState
                // Keep the fragment's registration in line with the loading state
                flow.collect {
                    if (it.isLoading) {
                        unregisterFragment(this@SummaryFragment)
                    } else {
                        registerFragment(this@SummaryFragment)
                    }
                }
            }
        }
    }

    companion object Factory {

        private val TAG = SummaryFragment::class.java.simpleName

        fun create(
            viewModel: SummaryViewModel,
            tracker: EventHandler?
        ): SummaryFragment {
            // The fields are set before attachLifecycleOwner receives the new fragment.
            return SummaryFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
                viewModel.attachLifecycleOwner(this)
            }
        }
    }
}
