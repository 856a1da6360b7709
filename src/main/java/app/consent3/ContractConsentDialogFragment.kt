/*
 * Shows a non-cancelable consent dialog whose Compose content draws the view model's state and
 * forwards accept and info clicks to it, logging a tracking event for each. The view model and
 * tracker are set only by newInstance; a fragment made any other way keeps both null, and Content
 * draws nothing. Separately, a collector bound to the view lifecycle watches the same state and
 * opens an error dialog for each new state that has an error. Dismissing that dialog calls the
 * view model's dismiss.
 */
package app.consent3

import analytics.EventHandler
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dialog2.DialogSpec
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import consent.viewmodel.ConsentViewModelBase
import kotlinx.coroutines.launch
import ui.fragment.BaseDialogFragment
import fr.melrovik.app.R

class ContractConsentDialogFragment : BaseDialogFragment() {
  private var viewModel: ConsentViewModelBase? = null
  private var tracker: EventHandler? = null
  private var lastState: Any? = null

  @Composable
  override fun Content() {
    val localViewModel = viewModel ?: return

    // Keyed on Unit, the view event is tracked once when Content enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = Unit) { tracker?.track(TrackerView.FACTORY.contractConsentView()) }

    val state = localViewModel.state.collectAsState().value
    // The info click opens the privacy policy but is logged as a refusal click.
    ConsentPage(viewState = state, onAcceptClick = { onAcceptClicked(viewModel = localViewModel) }, onInfoClick = { onRefuseClicked(viewModel = localViewModel) })
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Shows the error dialog whenever the consent state reports an error while resumed.
    viewLifecycleOwner.lifecycleScope.launch {
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        // Collection restarts on every resume, but a state already handled does not show the
        // dialog again.
        viewModel?.state?.collect { state ->
          if (state != lastState) {
            lastState = state
            if (state.hasError) showConsentDialog()
          }
        }
      }
    }
  }

  private fun onAcceptClicked(viewModel: ConsentViewModelBase) {
    viewModel.acceptConsent()
    tracker?.track(ClickEvent.acceptContractConsentClick())
  }

  private fun onRefuseClicked(viewModel: ConsentViewModelBase) {
    viewModel.openPrivacyPolicy()
    tracker?.track(ClickEvent.refuseContractConsentClick())
  }

  private fun onDialogDismissed() {
    viewModel?.dismiss()
  }

  private fun showConsentDialog() {
    // Without an attached context, the error dialog is simply not shown.
    val context = context ?: return
    val title = context.getString(R.string.choose_paid_feature_error_title)
    val message = context.getString(R.string.choose_paid_feature_error_message)
    DialogSpec.ErrorSpec(title = title, message = message) { onDialogDismissed() }
      .build(context)
      .showSafely(childFragmentManager, context)
  }

  companion object {
    fun newInstance(viewModel: ConsentViewModelBase, tracker: EventHandler): ContractConsentDialogFragment {
      return ContractConsentDialogFragment().apply {
        this.viewModel = viewModel
        this.tracker = tracker
        // Back presses and taps outside the dialog do not close it.
        isCancelable = false
      }
    }
  }
}
