package clicks

import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Clickable that ignores a tap coming less than intervalMillis after the last one it passed on.
 */
fun Modifier.debouncedClickable(intervalMillis: Long = 500L, onClick: () -> Unit): Modifier = composed {
    var lastClick by remember { mutableLongStateOf(0L) }
    clickable {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= intervalMillis) {
            lastClick = now
            onClick()
        }
    }
}
