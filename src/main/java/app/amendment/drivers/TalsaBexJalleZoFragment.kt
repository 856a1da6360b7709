/*
 * Draws the contract screen from the view model's state flow and forwards its three actions back
 * to the view model, tracking the share and close clicks. Both collaborators are plain fields set
 * by the companion factory rather than constructor arguments. An instance built any other way
 * renders nothing. The left and center navigation-bar properties, and the close action, all call
 * detachNavigation.
 */
package app.amendment.drivers

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import app.amendment.driver.TalsaBexJalleZoViewModel
import analytics.EventHandler
import dialog.MessageDialogBuilder
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy.PropagationMode
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import fr.melrovik.app.R
import talsabex.TalsaBexJalleZoViewState
import ui.fragment.BaseFragment

class TalsaBexJalleZoFragment : BaseFragment() {
  companion object Factory {
    /**
     * Sets both fields, then attaches the view model to the fragment's lifecycle before handing
     * the fragment out. Callers must use this factory to get a working screen.
     */
    fun create(
      viewModel: TalsaBexJalleZoViewModel,
      tracker: EventHandler
    ): TalsaBexJalleZoFragment {
      val fragment = TalsaBexJalleZoFragment()
      fragment.viewModel = viewModel
      fragment.tracker = tracker
      viewModel.attachLifecycleOwner(fragment)
      return fragment
    }
  }

  /**
   * Both fields are nullable because they are assigned after construction. Every use goes through
   * a null check or a safe call.
   */
  private var viewModel: TalsaBexJalleZoViewModel? = null
  private var tracker: EventHandler? = null

  @Composable
  override fun FragmentContent() {
    // Without a view model the composable returns at once. No tracking fires and no screen is
    // drawn.
    val viewModel = viewModel ?: return
    // The Unit key makes this effect run once per entry into composition. Recomposing on each
    // state change does not log the view event again.
    LaunchedEffect(Unit) {
      tracker?.track(TrackerView.talsaBexJalleZoView())
    }

    // collectAsState subscribes to the flow. Reading its value here makes this composable
    // recompose whenever a new view state is emitted.
    val uiState = uiState(viewModel.state.collectAsState())
    drawContractScreen(
      uiState,
      { onPrimaryAction(viewModel) },
      { onSecondaryAction(viewModel) },
      { onRetryAction(viewModel) }
    )
  }

  private fun uiState(state: State<TalsaBexJalleZoViewState>) = state.value

  /**
   * These getters have a side effect: each read calls detachNavigation before returning
   * NoPropagation. A caller that reads either property more than once detaches each time.
   */
  override val leftPropagation: PropagationMode get() {
    viewModel?.detachNavigation()
    return PropagationMode.NoPropagation
  }

  override val centerPropagation: PropagationMode get() {
    viewModel?.detachNavigation()
    return PropagationMode.NoPropagation
  }

  /**
   * A fresh style is built from the given context on each call, with both buttons shown.
   */
  override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle =
    MessageDialogBuilder()
      .setShowFirstButton(true)
      .setShowSecondButton(true)
      .setColor(2131100500)
      .setTextColor(R.color.palette_07)
      .setTextRes(R.string.amendments_arrow_left_accessibility_description)
      .build(navigationContext)

  /**
   * The click is tracked before the share request is made, so it is logged even if the request
   * later fails.
   */
  private fun onPrimaryAction(viewModel: TalsaBexJalleZoViewModel) {
    tracker?.track(ClickEvent.talsaBexJalleZoShare())
    viewModel.requestShare()
  }

  private fun onSecondaryAction(viewModel: TalsaBexJalleZoViewModel) {
    tracker?.track(ClickEvent.talsaBexJalleZoClose())
    viewModel.detachNavigation()
  }

  /**
   * Retry only resets the share state and records no tracking event.
   */
  private fun onRetryAction(viewModel: TalsaBexJalleZoViewModel) {
    viewModel.clearShareState()
  }

}
