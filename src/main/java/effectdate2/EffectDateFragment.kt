/*
 * Hosts the effect date screen and connects it to a date-selection view model and an event
 * tracker, both injected by create. The content collects the view model's state, forwards spinner
 * dates to setDate, and on next tracks the selected date before calling saveAndNavigateBack. A
 * fragment not built through create renders nothing.
 */
package effectdate2

import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import app.date.DateSelectionBase
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import java.time.LocalDate
import ui.fragment.BaseFragment

class EffectDateFragment : BaseFragment() {

  private var viewModel: DateSelectionBase? = null
  private var tracker : EventHandler? = null

  @Composable
  override fun FragmentContent() {
      val viewModel = viewModel ?: return

      // Keyed on Unit, so the view event is sent once when the content enters composition, not on
      // each recomposition.
      LaunchedEffect(Unit) {
          tracker?.track(TrackerView.EFFECT_DATE)
      }

      val viewState = viewModel.state.collectAsState()
      EffectDateScreen(getViewState(viewState),
          onDateUpdate = { onDateSelected(viewModel, it) },
          onClickNext = { onNextClicked(viewModel, viewState) }
      )
  }

  private fun getViewState(viewState: State<SEffectDateViewState>): SEffectDateViewState {
      return viewState.value
  }

    private fun onDateSelected(viewModel: DateSelectionBase, date: LocalDate) {
        viewModel.setDate(date)
    }

    private fun onNextClicked(viewModel: DateSelectionBase, viewState: State<SEffectDateViewState>) {
        // Reads the state value at click time, so the tracked date is the one being saved.
        tracker?.track(ClickEvent.EVENT_091.withDate(getViewState(viewState).date))
        viewModel.saveAndNavigateBack()
    }

    companion object {

        fun create(viewModel: DateSelectionBase, tracker: EventHandler):
            EffectDateFragment {
            val fragment = EffectDateFragment()
            fragment.viewModel = viewModel
            fragment.tracker = tracker
            // Done before returning, so the view model is tied to this fragment's lifecycle from
            // the start.
            viewModel.attachLifecycleOwner(fragment)
            return fragment
        }
    }
}
