/*
 * Opens the context menu on a secondary-button press. The modifier runs onRightClickDown once for
 * each gesture. It waits for a qualifying press, reports its position, and then waits for the
 * release before the next gesture can start.
 */
package contextmenu

import pointer.AwaitPointerEventScope
import pointer.MouseButtons
import pointer.PointerEventType
import pointer.PointerInputChange
import pointer.PointerInputScope
import pointer.pointerInput
import androidx.compose.ui.Modifier
import geometry.Offset
import scroll.state.awaitEachGesture
import scroll.state.waitForUpOrCancellation

/**
 * Skips every event until a press in which all changes are secondary-button changes, and then
 * returns the first change of that press.
 */
private suspend fun AwaitPointerEventScope.awaitFirstRightClickDown(): PointerInputChange {
    while (true) {
        val event = awaitPointerEvent()

        if (PointerEventType.isPress(event.type) && event.changes.all { MouseButtons.isSecondary(it) }) {
            return event.changes[0]
        }
    }
}

internal fun Modifier.contextMenuGestures(child: ChildComponent): Modifier = pointerInput(ContextMenuGesturesKey) {
    // Setting child.state to Open at the press position is what makes ContextMenu show the menu.
    onRightClickDown { offset ->
        child.state = ChildComponent.State.Open(offset)
    }
}

internal suspend fun PointerInputScope.onRightClickDown(onRightClick: (Offset) -> Unit) {
    awaitEachGesture {
        val down = awaitFirstRightClickDown()
        // The press is consumed before the callback runs.
        down.consume()

        onRightClick(down.position)

        // Returns null on cancellation, so the up event is only consumed when a release arrives.
        waitForUpOrCancellation()?.consume()
    }
}
