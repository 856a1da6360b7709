/*
 * Turns an optional Drawable into a Compose Painter, cached per drawable instance. Null gives
 * EmptyPainter, a ColorDrawable gives a ColorPainter of its color, and any other drawable is
 * wrapped in a DrawablePainter after mutate(). Calling mutate() keeps changes the painter makes
 * from reaching other users of the same drawable state.
 */
package painter

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import glide.compose.painter.DrawablePainter

/**
 * Android reports -1 for a dimension a drawable lacks, so either side being negative makes the
 * whole size unspecified.
 */
private fun Drawable.intrinsicSize() = if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
    Size(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
} else {
    Size.Unspecified
}

@Composable
internal fun rememberDrawablePainter(drawable: Drawable?): Painter = remember(drawable) {
    when (drawable) {
        null -> EmptyPainter
        is ColorDrawable -> ColorPainter(Color(drawable.color))
        else -> DrawablePainter(drawable.mutate())
    }
}

/**
 * The lazy value has no locking, so its first access must not race across threads.
 */
private val mainHandler by lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }
