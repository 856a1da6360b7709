/*
 * Shows DialogPicker as a dialog page driven by a SelectionPresenter: its stateFlow supplies the
 * view state, closing calls goBack and a pick calls select.
 */
package dialogpicker.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import ui.fragment.BaseDialogFragment as ComposablePage
import app.picker3.PickerItem
import dialogpicker.viewmodel.SelectionPresenter

class DialogPickerPage<T : PickerItem> : ComposablePage() {

    /**
     * Set only through create; while it is null, Content draws nothing.
     */
    private var viewModel: SelectionPresenter<T>? = null

    @Composable
    override fun Content() {
        // collectAsState recomposes the picker with each state the flow emits.
        viewModel?.let { theViewModel ->
            val localViewModel by theViewModel.stateFlow.collectAsState()

            DialogPicker(
                onDismissRequest = { theViewModel.goBack() },
                onPick = { theViewModel.select(it) },
                viewState = localViewModel,
            )
        }
    }

    companion object {
        fun <T : PickerItem> create(viewModel: SelectionPresenter<T>): DialogPickerPage<T> {
            return DialogPickerPage<T>().apply {
                this.viewModel = viewModel
            }
        }
    }
}
