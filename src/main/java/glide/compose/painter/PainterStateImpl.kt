/*
 * Holds a request state and a painter that is never null.
 */
package glide.compose.painter

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import com.bumptech.glide.integration.compose.RequestState

internal class PainterStateImpl(
   maybePainter: Painter?,
   override val state: RequestState,
) : PainterState {
   /**
    * A null painter falls back to an unspecified color painter, so readers never check for null.
    */
   override val painter: Painter = maybePainter ?: ColorPainter(Color.Unspecified)
}
