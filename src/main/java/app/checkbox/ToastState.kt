package app.checkbox

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * The data of the toast on screen: showToast sets it before the snackbar shows, and the host's
 * content reads it.
 */
object ToastState {
    var value: Any? by mutableStateOf(null)
}

/**
 * What a toast offers besides its text: nothing, or a close button that dismisses it from its host.
 */
sealed class ToastAction {
    object None : ToastAction()
    class Dismissible(val hostState: SnackbarHostState) : ToastAction()
}

/**
 * An icon in [tint] on a round badge of the current content colour.
 */
@Composable
fun TintedIcon(
    painter: Painter,
    contentDescription: String?,
    tint: Color,
) {
    Box(
        modifier = Modifier.size(24.dp).background(LocalContentColor.current, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Icon(painter = painter, contentDescription = contentDescription, tint = tint, modifier = Modifier.padding(4.dp))
    }
}
