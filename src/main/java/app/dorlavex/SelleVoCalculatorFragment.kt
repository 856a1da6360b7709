/*
 * A fragment that hosts the DorlaVex calculator composable and feeds it from a view model's state
 * flow. It reports screen and click events to an optional tracker. The view model and tracker are
 * plain vars set only through newInstance, and without a model the content renders nothing.
 * Counter changes and validate clicks are forwarded to the model. Both back presses and reads of
 * the center propagation mode close the model.
 */
package app.dorlavex

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.eltavan.ui.BaseEltaVanViewModel
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import navigation3.BackPressedListener
import navigation3.PopStrategy
import ui.fragment.BaseFragment

class SelleVoCalculatorFragment : BaseFragment(), BackPressedListener {
  companion object {
    /**
     * The fields are assigned after construction, and the fragment is attached as the lifecycle
     * owner of the model.
     */
    fun newInstance(
      viewModel: BaseEltaVanViewModel,
      tracker: EventHandler?
    ): SelleVoCalculatorFragment {
      return SelleVoCalculatorFragment().apply {
        this.viewModel = viewModel
        this.tracker = tracker
        this.viewModel?.attachLifecycleOwner(this)
      }
    }
  }

  private var viewModel: BaseEltaVanViewModel? = null
  private var tracker: EventHandler? = null
  private val screen = TrackerView.FACTORY.createScreen()

  @Composable
  override fun FragmentContent() {
    // This returns early with empty content when no model was injected.
    val model = viewModel ?: return

    // With a Unit key the effect runs once per entry into composition, so the screen is tracked
    // once rather than on every recomposition.
    LaunchedEffect(Unit) {
      tracker?.track(screen)
    }

    // Each new state emitted by the model triggers a recomposition of DorlaVex.
    val viewState by model.state.collectAsState()

    DorlaVex(
      viewState = viewState,
      onCounterValueChange = { roomType, counter ->
        model.updateNumber(roomType, counter)
      },
      onClickValidate = {
        tracker?.track(ClickEvent.EVENT_035())
        model.submit()
      }
    )
  }

  /**
   * Each read of this getter closes the model as a side effect. The getter always returns
   * NoPropagation.
   */
  override val centerPropagation: PropagationPolicy.PropagationMode get() {
    viewModel?.close()

    return PropagationPolicy.PropagationMode.NoPropagation
  }

  override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean {
    viewModel?.close()

    return false
  }

  /**
   * The style is built from a dialog builder with only the second button shown.
   */
  override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
    return MessageDialogBuilder()
        .setShowFirstButton(false)
        .setShowSecondButton(true)
        .build(navigationContext)
  }
}
