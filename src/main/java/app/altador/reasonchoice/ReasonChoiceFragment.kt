/*
 * Hosts the reason choice screen in a fragment. It feeds the screen the view model's state and
 * sends each card tap to tracking and then to the view model. The viewModel and tracker are only
 * set through create, as plain fields. If viewModel is null, FragmentContent returns early and
 * draws nothing.
 */
package app.altador.reasonchoice

import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import app.reason.ReasonViewModel
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import exitreason.ExitReason
import ui.fragment.BaseFragment

class ReasonChoiceFragment : BaseFragment() {
  companion object {
    fun create(
      viewModel: ReasonViewModel,
      tracker: EventHandler?,
    ): ReasonChoiceFragment {
      return ReasonChoiceFragment().also {
        it.viewModel = viewModel
        it.tracker = tracker
      }
    }
  }

  private var viewModel: ReasonViewModel? = null
  private var tracker: EventHandler? = null

  @Composable
  override fun FragmentContent() {
    val model = viewModel ?: return
    // Track the page view once, when the content first enters composition
    LaunchedEffect(Unit) {
      tracker?.track(TrackerView.FACTORY.pageViewEvent())
    }
    // collectAsState recomposes the content each time stateFlow emits a new ReasonState.
    val viewState = model.stateFlow.collectAsState().value

    ReasonChoiceContent(viewState) {
      onChoiceSelected(it)
    }
  }

  /**
   * The click event is sent before the reason is submitted. A null tracker only skips the event,
   * and a null viewModel only skips the submit.
   */
  private fun onChoiceSelected(choice: ExitReason) {
    tracker?.track(ClickEvent.create().withValue(choice.getTrackerLabel()))
    viewModel?.submitReason(choice)
  }

  /**
   * These are fixed analytics values, separate from the on-screen strings. Like the UI mapping,
   * this when is exhaustive.
   */
  private fun ExitReason.getTrackerLabel(): String = when (this) {
    ExitReason.LorlaVia -> "other_insurer"
    ExitReason.OtherMelrovikContract -> "new_example_contract"
    ExitReason.CheckBonusValue -> "infos"
  }
}
