package app.helpers

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Internal helper to determine IME visibility.
 */
private fun View.isImeVisible(): Boolean =
    ViewCompat.getRootWindowInsets(this)
        ?.isVisible(WindowInsetsCompat.Type.ime()) ?: false

/**
 * Returns a [Flow] that emits `true` when the keyboard is visible and `false` when it's not.
 * The check runs before every draw; only changes are emitted.
 */
fun View.keyboardVisibilityChanges(): Flow<Boolean> =
    onPreDrawFlow(this).map { isImeVisible() }.distinctUntilChanged()

/**
 * Internal Flow that emits each time the view is about to be drawn.
 */
private fun onPreDrawFlow(view: View): Flow<Unit> = callbackFlow {
    // Returning true lets every draw proceed; the listener only signals and never cancels drawing.
    val listener = ViewTreeObserver.OnPreDrawListener {
        trySend(Unit)
        true
    }
    view.viewTreeObserver.addOnPreDrawListener(listener)
    // The listener is registered only while the flow is collected, and cancelling collection
    // removes it.
    awaitClose { view.viewTreeObserver.removeOnPreDrawListener(listener) }
}
