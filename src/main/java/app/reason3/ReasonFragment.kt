/*
 * A fragment that renders the reason input from the presenter's state flow and sends edits and
 * submissions back to it. It must be built through create, because the plain constructor leaves
 * both presenter and tracker null. In that case the field shows empty, the button stays disabled,
 * and every callback does nothing.
 */
package app.reason3

import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import app.tracking2.TrackerView
import garage.selection.SelectionContract
import ui.fragment.BaseFragment

class ReasonFragment : BaseFragment() {

    private var tracker: EventHandler? = null
    private var viewModel: SelectionContract? = null

    private fun onReasonChanged(reason: String) {
        viewModel?.reject(reason)
    }

    private fun onSubmit() {
        viewModel?.confirmSelection()
    }

    @Composable
    override fun FragmentContent() {
        // Keyed on Unit, so the view event is tracked once when this enters composition, not on
        // each recomposition.
        LaunchedEffect(key1 = Unit) {
            tracker?.track(TrackerView.bookingReasonView())
        }
        val state = viewModel?.state?.collectAsState()?.value
        val reason = state?.reason
        val isValid = state?.isValid ?: false
        ReasonInputField(
            reason = reason,
            enabled = isValid,
            onValueChange = { onReasonChanged(it) },
            onSubmit = { onSubmit() }
        )
    }

    companion object {
        fun create(viewModel: SelectionContract, tracker: EventHandler?): ReasonFragment {
            val fragment = ReasonFragment()
            fragment.tracker = tracker
            fragment.viewModel = viewModel
            return fragment
        }
    }
}
