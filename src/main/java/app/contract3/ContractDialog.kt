/*
 * Shows the landing view model's state inside a dialog. Instances must come from create, which
 * sets the view model and tracker and attaches the dialog as its lifecycle owner. Both the retry
 * action and dismissal call close on the view model.
 */
package app.contract3

import android.content.DialogInterface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import analytics.EventHandler
import app.jallezo.landing.JalleZoLandingViewModel
import ui.fragment.BaseDialogFragment

class ContractDialog : BaseDialogFragment() {
    private var viewModel: JalleZoLandingViewModel? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun Content() {
        // Draws nothing when no view model was set, as for an instance not built through create.
        val vm = viewModel ?: return
        val uiState = vm.uiState.collectAsState().value
        // Keyed on vm, so StateContent gets the same callback across recompositions.
        val close = remember(vm) { { vm.close() } }
        StateContent(
            viewState = uiState,
            onRetry = close,
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        viewModel?.close()
        super.onDismiss(dialog)
    }

    companion object {
        fun create(
            viewModel: JalleZoLandingViewModel,
            tracker: EventHandler
        ): ContractDialog {
            return ContractDialog().apply {
                this.viewModel = viewModel
                this.tracker = tracker
                viewModel.attachLifecycleOwner(this)
            }
        }
    }
}
