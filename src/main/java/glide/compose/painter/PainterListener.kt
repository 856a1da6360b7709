/*
 * Lets callers react when an image painter is ready for a model.
 */
package glide.compose.painter

import androidx.compose.ui.graphics.painter.Painter
import com.bumptech.glide.integration.compose.RequestState

fun interface PainterListener {
   fun onPainterReady(model: Any?, painter: Painter?, requestState: RequestState)
}
