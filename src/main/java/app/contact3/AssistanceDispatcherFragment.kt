/*
 * Shows a contact sheet built from the state of a view model passed in through newInstance, and
 * forwards the sheet's agreement and back actions to that model after tracking them. A page view
 * is tracked once, and the page is picked from the state's non-phone and phone flags. Reading the
 * center or left navigation property calls cancel or back on the model and returns NoPropagation.
 * The bar shows its first button only when displayBackButton is set.
 */
package app.contact3

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.contract.flow2.NordaZaView
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import ui.fragment.BaseFragment

class AssistanceDispatcherFragment: BaseFragment() {
  private var viewModel: NordaZaView? = null
  private var tracker: EventHandler? = null
  private var displayBackButton: Boolean = true

  companion object {
    fun newInstance(viewModel: NordaZaView, displayBackButton: Boolean, tracker: EventHandler?) = AssistanceDispatcherFragment().also {
      it.tracker = tracker
      it.viewModel = viewModel
      it.displayBackButton = displayBackButton
    }
  }

  @Composable
  override fun FragmentContent() {
    // With no view model set, nothing is composed.
    val model = viewModel ?: return
    // Keyed on Unit, this runs once when the content enters composition, not on each
    // recomposition, so the page view is tracked once.
    LaunchedEffect(Unit) {
      // The non-phone flag is checked first, so it wins when both flags are true. When neither is
      // set, the result is null and nothing is tracked.
      when {
        model.state.isNonPhoneContact -> TrackerView.FACTORY.prisaLiaPage
        model.state.isPhone -> TrackerView.FACTORY.getPhonePage()
        else -> null
      }?.also {
        tracker?.track(it)
      }
    }
    // The agreement lambda tracks a click with the same page choice, but it calls acceptAgreement
    // even when no page matched.
    ShowContactSheet(data = model.state, updateAgreement = { agreement ->
      when {
        model.state.isNonPhoneContact -> TrackerView.FACTORY.prisaLiaPage
        model.state.isPhone -> TrackerView.FACTORY.getPhonePage()
        else -> null
      }?.also {
        tracker?.track(ClickEvent.pageClick(pageTrackerView =  it))
      }
      model.acceptAgreement(agreement)
    }, updateBack = {
      if (model.state.isNonPhoneContact) {
        tracker?.track(ClickEvent.backNonPhone())
      } else if (model.state.isPhone){
        tracker?.track(ClickEvent.backPhone())
      } else {
        // When neither flag is set, this returns from the back lambda, so nothing is tracked and
        // model.next() is skipped.
        return@ShowContactSheet
      }
      model.next()
    })
  }

  /**
   * Each read of this getter calls cancel on the model.
   */
  override val centerPropagation: PropagationPolicy.PropagationMode get() {
    viewModel?.cancel()
    return PropagationPolicy.PropagationMode.NoPropagation
  }
  override val leftPropagation: PropagationPolicy.PropagationMode get() {
    viewModel?.back()
    return PropagationPolicy.PropagationMode.NoPropagation
  }

  override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle = MessageDialogBuilder().setShowFirstButton(displayBackButton).setShowSecondButton(true).setTextRes(viewModel?.state?.navBarTitle).build(navigationContext)
}
