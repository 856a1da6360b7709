/*
 * Runs an action when a composable lies entirely inside its host view's visible area. On each
 * layout placement, whenVisibleComposed checks the node with isFullyVisible and stores the result
 * in a state flow. A launched effect waits the delay, then collects that flow and calls the action
 * whenever the value is true.
 */
package app.modifiers

import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

// True when the node's window bounds lie entirely inside the view's visible area.
fun LayoutCoordinates.isFullyVisible(
  view: View
): Boolean {
  if (!isAttached) return false

  val rect = Rect()
  // If no part of the view is visible, the node counts as not visible.
  if (!view.getGlobalVisibleRect(rect)) return false

  val bounds = boundsInWindow()

  // Every edge must be inside, so bounds from top 100 to bottom 2000 against a visible area ending
  // at 1920 give false.
  return bounds.top >= rect.top &&
      bounds.left >= rect.left &&
      bounds.right <= rect.right &&
      bounds.bottom <= rect.bottom
}

fun Modifier.whenVisible(
  delayMillis: Long = 1500,
  action: () -> Unit
): Modifier = whenVisibleComposed(delayMillis, action)

fun Modifier.whenVisibleComposed(
  delayMillis: Long,
  action: () -> Unit
): Modifier = composed {
  val view = LocalView.current
  val isVisibleFlow = remember { MutableStateFlow(false) }

  LaunchedEffect(Unit) {
    // Visibility changes are only acted upon once the delay has elapsed.
    delay(delayMillis)
    // A StateFlow first emits its current value and then skips repeated values, so the action runs
    // once per change to visible, and once more if the node is already visible when the delay
    // ends.
    isVisibleFlow.collect { visible ->
      if (visible) action()
    }
  }

  // This runs again after each placement change, such as a scroll, so the flow follows the latest
  // position.
  onGloballyPositioned { coordinates ->
    val fullyVisible = coordinates.isFullyVisible(view)
    isVisibleFlow.value = fullyVisible
  }
}
