/*
 * Renders a screen for picking a reason. The fragment holds a state holder and an optional event
 * handler, both set only through newInstance, and shows nothing while the holder is null. It
 * collects the holder's viewState into ReasonChoiceList and sends each tapped choice through
 * onChoiceSelected, which logs a click with a fixed label before calling selectReason.
 */
package lorlavia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import ui.fragment.BaseFragment
import choice.ReasonChoice
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import analytics.EventHandler
import viewmodel.ReasonChoiceState

class LorlaViaReasonFragment : BaseFragment() {
    private var viewModel: ReasonChoiceState? = null
    private var tracker: EventHandler? = null

    companion object Factory {
        fun newInstance(
            viewModel: ReasonChoiceState,
            tracker: EventHandler?
        ) = LorlaViaReasonFragment().apply {
            this.viewModel = viewModel
            this.tracker = tracker
        }
    }

    @Composable
    override fun FragmentContent() {
        viewModel?.let { model ->
            // Tracks the screen display once
            LaunchedEffect(Unit) {
                tracker?.track(TrackerView.reasonScreen())
            }

            // Recomposes the list whenever viewState emits a new value.
            val viewState by model.viewState.collectAsState()

            ReasonChoiceList(
                viewState = viewState,
                onChoice = this::onChoiceSelected
            )
        }
    }

    private fun onChoiceSelected(it: ReasonChoice) {
        // Used as a value, this when must cover every ReasonChoice, so each tap maps to exactly
        // one label; for example, Dissatisfaction is logged as "unsatisfied".
        val choiceLabel = when (it) {
            ReasonChoice.Price -> "better_price"
            ReasonChoice.Dissatisfaction -> "unsatisfied"
            ReasonChoice.OtherProduct -> "other_good"
            ReasonChoice.Other -> "other"
        }
        tracker?.track(ClickEvent.reasonSelected().withValue(choiceLabel))
        viewModel?.selectReason(it)
    }
}
