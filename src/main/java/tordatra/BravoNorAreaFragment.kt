/*
 * Shows the windshield damage area screen in Compose, records analytics for the screen and its
 * clicks, and forwards user choices to the view model. The view model and tracker are set only
 * through create; on an instance built any other way both stay null, so nothing is rendered and no
 * state is collected. While the view is resumed, each view state also goes to StateCollector,
 * which registers or unregisters this fragment.
 */
package tordatra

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
import windshield.damage.area.BravoNorArea
import claimdate.ClaimDateFragment
import app.claims.damage.renderContent as TordaTraScreen
import ui.fragment.BaseFragment
import kotlinx.coroutines.launch
import app.tracking2.ClickEvent
import app.tracking2.TrackerView as ScreenEvent
import claim.glass.windshield.BaseBravoNorAreaViewModel

class BravoNorAreaFragment : BaseFragment() {
  /**
   * Set by create. A null value makes FragmentContent draw nothing and makes onViewCreated collect
   * nothing.
   */
  private var viewModel: BaseBravoNorAreaViewModel? = null
  private var tracker: EventHandler? = null

  private fun onAreaSelected(
    viewModel: BaseBravoNorAreaViewModel,
    selectedArea: BravoNorArea
  ) {
    // The click is tracked before the view model is told. Each area maps to a fixed label, so the
    // Outer area is reported as "outer_5_or_vision_or_sensors".
    tracker?.track(
      ClickEvent.areaSelection().withValue(
        when (selectedArea) {
          BravoNorArea.Outer -> "outer_5_or_vision_or_sensors"
          BravoNorArea.Inner -> "inner_5"
        }
      )
    )

    viewModel.selectArea(selectedArea)
  }

  private fun onContinueClicked(viewModel: BaseBravoNorAreaViewModel) {
    // Tracked before didRequestNext, so the click is recorded whatever the view model does next.
    tracker?.track(ClickEvent.continueClick())
    viewModel.didRequestNext()
  }

  @Composable
  override fun FragmentContent() {
    viewModel?.let { viewModel ->
      LaunchedEffect(Unit) {
        tracker?.track(ScreenEvent.screenShown())
      }
      // Each new state from the view model recomposes the screen.
      val state by viewModel.state.collectAsState()

      TordaTraScreen(
        viewState = state,
        onUpdate = { onAreaSelected(viewModel, it) },
        onClickContinue = { onContinueClicked(viewModel) }
      )
    }
  }
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewLifecycleOwner.lifecycleScope.launch {
      // Collection starts on each resume and is cancelled when the view leaves the resumed state,
      // so the fragment's registration follows the latest state after every resume.
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        viewModel?.state?.collect(
          StateCollector(this@BravoNorAreaFragment)
        )
      }
    }
  }

  companion object {
    private val TAG = ClaimDateFragment::class.java.simpleName

    fun create(
      viewModel: BaseBravoNorAreaViewModel,
      tracker: EventHandler?
    ): BravoNorAreaFragment =
      BravoNorAreaFragment().apply {
        this.viewModel = viewModel
        this.tracker = tracker
        // The fragment becomes the view model's lifecycle owner as soon as it is built, before it
        // is attached to any host.
        this.viewModel?.attachLifecycleOwner(this)
      }
  }
}
