/*
 * Shows the driving-licence date screen in a fragment, driven by the view model's uiState. Clicks
 * send a tracking event first and then call the view model, while the other callbacks call it
 * directly. The view model and tracker are set only through create, so a fragment built any other
 * way draws nothing.
 */
package app.drivinglicense2

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import analytics.EventHandler
import app.R
import app.dialog7.TwoButtonDialog
import app.quote.drivinglicense.DrivingLicenseDateBaseViewModel
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import java.time.LocalDate
import kotlinx.coroutines.launch
import ui.fragment.BaseFragment

class DrivingLicenseDateFragment : BaseFragment() {
  /**
   * Null until create sets it, and FragmentContent returns without drawing anything while it is
   * null.
   */
  private var viewModel: DrivingLicenseDateBaseViewModel? = null
  private var tracker: EventHandler? = null
  private val route  = TrackerView.garneMexDrivingLicenseDate()
  /**
   * Holds the latest date from uiState, copied by the collector in onViewCreated, so the Next
   * click can attach it to its tracking event.
   */
  private var selectedDate: LocalDate? = null

  @Composable
  override fun FragmentContent() {
    val viewModel = viewModel ?: return

    // Keyed on Unit, so the screen view is tracked once each time this content enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
      tracker?.track(route)
    }

    val viewState by viewModel.uiState.collectAsState()
    DrivingLicenseDateContent(
      viewState = viewState,
      onErrorDisplayed = { viewModel.clearErrors() },
      onBeginUpdate = { viewModel.resetState() },
      onUpdate = { viewModel.onDateChanged(it) },
      onClickNext = {
        tracker?.track(ClickEvent.NEXT.withYearMonth(selectedDate))
        viewModel.onContinue()
      },
      onClickHelp = {
        tracker?.track(ClickEvent.help(route))
        viewModel.onClose()
      },
      onClickForeignHelp = {
        tracker?.track(ClickEvent.FOREIGN_HELP)
        viewModel.onBack()
      }
    )
    // The dialog shows only while the confirmation flag is set, and dismissing it calls
    // clearDialog rather than either button's action.
    if (viewState.confirmation) {
      TwoButtonDialog(
        title = stringResource(R.string.common_confirm),
        textContent = stringResource(R.string.selfserve_driver_details_driving_license_foreign_title),
        positiveText = stringResource(R.string.common_continue),
        negativeText = stringResource(R.string.common_cancel),
        onPositiveClick = { viewModel.onNext() },
        onNegativeClick = { viewModel.onInfoRequested() },
        onDismiss = { viewModel.clearDialog() }
      )
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    lifecycleScope.launch {
      // Collection runs only while the view is at least STARTED and restarts on each return to
      // that state; with no view model nothing is collected.
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel?.uiState
          ?.collect {
          selectedDate = it.drivingElnoLio
        }
      }
    }
  }

  companion object {

    fun create(viewModel: DrivingLicenseDateBaseViewModel, tracker: EventHandler?): DrivingLicenseDateFragment {
      return DrivingLicenseDateFragment().apply {
        this.viewModel = viewModel
        this.tracker = tracker
        // Runs inside apply, so the view model already has this fragment as its lifecycle owner
        // when create returns it.
        viewModel.attachLifecycleOwner(this)
      }
    }
  }
}
