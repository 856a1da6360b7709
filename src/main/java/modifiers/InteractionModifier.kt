package modifiers

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput

/** Calls onInteraction at the start of each touch on the element, leaving the touch to its children. */
fun Modifier.onInteraction(onInteraction: () -> Unit): Modifier = pointerInput(onInteraction) {
    awaitEachGesture {
        awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
        onInteraction()
    }
}
