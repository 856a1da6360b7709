/*
 * Shows a date-picker screen driven by a view model and turns request outcomes into navigation and
 * error dialogs. The factory injects every collaborator into a nullable field, and each use checks
 * for null. The composable collects the estimate state and forwards each screen action to the view
 * model. onCreate collects the request state while the fragment is started.
 */
package app.views.mitato

import android.content.Context
import android.os.Bundle
import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.R
import app.core.Result
import app.di4.ErrorDialogs
import app.mitato.CCMitaToDateNavigationContext
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import galdaria.NavigationCallbacks
import sysarel.MitaToDateBaseViewModel
import kotlinx.coroutines.launch
import ui.datepicker.DatePickerScreen
import ui.fragment.BaseFragment

class MitaToDateFragment : BaseFragment() {

  // region private variables
  private var viewModel: MitaToDateBaseViewModel? = null
  private var navigationContext: CCMitaToDateNavigationContext? = null
  private var appDialog: ErrorDialogs? = null
  private var tracker: EventHandler? = null
  private var loaderListener: NavigationCallbacks? = null

  // endregion

  companion object MitaToDateFragmentFactory {

    /**
     * Fields are set only here. A fragment built through its no-arg constructor keeps them null,
     * and the null checks below then skip their work.
     */
    fun newInstance(
      viewModel: MitaToDateBaseViewModel,
      navigationContext: CCMitaToDateNavigationContext,
      errorDialog: ErrorDialogs,
      analyticsTracker: EventHandler,
      loaderListener: NavigationCallbacks,
    ): MitaToDateFragment {
      return MitaToDateFragment().apply {
        this.viewModel = viewModel
        this.navigationContext = navigationContext
        this.appDialog = errorDialog
        this.tracker = analyticsTracker
        this.loaderListener = loaderListener
        // Hands the new fragment to the view model as its lifecycle owner before any lifecycle
        // callback has run.
        viewModel.attachLifecycleOwner(this)
      }
    }
  }

  @Composable
  override fun FragmentContent() {
    // Keyed on Unit, so the screen-view event is sent once per entry into composition, not on
    // every recomposition.
    LaunchedEffect(key1 = Unit) { tracker?.track(TrackerView.FACTORY.screenViewEvent()) }

    viewModel?.run {
      // Remembering per view model keeps the same state source across recompositions. A null state
      // renders nothing.
      val viewData = remember(this) { getEstimateState() }.collectAsState().value

      viewData?.let { data ->
        DatePickerScreen(
          viewData = data,
          onPrimaryAction = { clearEstimate() },
          onDateChanged = { date -> onDateSelected(date) },
          onSecondaryAction = { navigateBack() },
          onTertiaryAction = { requestEstimate() },
        )
      }
    }
  }

  override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
    val dialogTitle = MessageDialogBuilder().setTextRes(R.string.error_unexpected_title)
    // Hides the first button when no navigation context was supplied. The second button is always
    // shown.
    val showFirstButton = this.navigationContext?.shouldShowNavigationBar ?: false

    return dialogTitle.setShowFirstButton(showFirstButton).setShowSecondButton(true)
      .build(navigationContext)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    lifecycleScope.launch {
      // Collection is cancelled when the fragment drops below STARTED and restarts on the next
      // start, so results arriving while stopped are not handled.
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectViewModelEvents()
      }
    }
  }

  // region private methods
  private suspend fun collectViewModelEvents() {
    val viewModel = viewModel ?: return
    val requestState = viewModel.getRequestState()
    requestState.collect { result ->
      when (result) {
        is Result.Failure -> {
          // Navigation happens before the dialog. Without a navigation controller, only this
          // result's dialog is skipped, and collection goes on.
          loaderListener?.navigateNext(this)
          val navigationController = navigationController() ?: return@collect
          appDialog?.show(
            context = requireContext(),
            case = ErrorDialogs.ErrorCase.DefaultErrorCase,
            navigationController = navigationController,
          )
        }

        is Result.Success<*> -> loaderListener?.navigateNext(this)

        // Empty navigates back instead of forward. Any other result is ignored.
        Result.Empty -> loaderListener?.navigateBack(this)

        else -> Unit
      }
    }
  }
// endregion
}
