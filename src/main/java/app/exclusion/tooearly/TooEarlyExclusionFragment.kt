/*
 * Shows a screen with three buttons and hands each tap, and each navigation-bar action, to the
 * tracker and to a method on the view model. The Factory sets the view model and tracker, so a
 * fragment built any other way has both null. The fragment then renders no content and makes no
 * tracking calls. The two propagation getters do their work while being read, so each read counts
 * as one action.
 */
package app.exclusion.tooearly

import android.content.Context
import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.R
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import effectdate.NavigableItem
import ui.fragment.BaseFragment

class TooEarlyExclusionFragment : BaseFragment() {

  companion object Factory {

    fun create(
      viewModel: NavigableItem,
      tracker: EventHandler
    ): TooEarlyExclusionFragment {
      val fragment = TooEarlyExclusionFragment()
      fragment.viewModel = viewModel
      fragment.tracker = tracker
      // Called last, after both fields are set, so the fragment is fully wired before the view
      // model is handed to it.
      viewModel.attachLifecycleOwner(fragment)
      return fragment
    }

  }

  private var viewModel: NavigableItem? = null

  private var tracker: EventHandler? = null

  private val trackingKey = TrackerView.create()

  @Composable
  override fun FragmentContent() {
    // With no view model the composable returns early and the screen stays empty.
    val vm = viewModel ?: return
    // The Unit key makes the view event fire once each time this composable enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
      tracker?.track(trackingKey)
    }
    ExclusionContentPage(
      onDismiss = {
        tracker?.track(ClickEvent.continueEvent())
        vm.onPickEffectDate()
      },
      onConfirm = {
        tracker?.track(ClickEvent.backClickEvent(trackingKey))
        vm.onViewDetails()
      },
      onCancel = {
        tracker?.track(ClickEvent.closeClickEvent())
        vm.onEdit()
      }
    )
  }

  /**
   * Each read tracks a back-navigation event and calls onEdit, then returns NoPropagation.
   */
  override val centerPropagation: PropagationPolicy.PropagationMode
    get() {
      tracker?.track(ClickEvent.backNavigationEvent(trackingKey))
      viewModel?.onEdit()
      return PropagationPolicy.PropagationMode.NoPropagation
    }

  /**
   * Each read tracks a close-navigation event and calls onDelete before returning NoPropagation.
   */
  override val leftPropagation: PropagationPolicy.PropagationMode
    get() {
      tracker?.track(ClickEvent.closeNavigationEvent(trackingKey))
      viewModel?.onDelete()
      return PropagationPolicy.PropagationMode.NoPropagation
    }

  /**
   * Both bar buttons are shown, with a header text taken from a string resource.
   */
  override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
    return MessageDialogBuilder()
      .setShowFirstButton(true)
      .setShowSecondButton(true)
      .setTextRes(R.string.frequency_selection_header_title)
      .build(navigationContext)
  }


}
