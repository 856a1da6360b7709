/*
 * Pairs a painter with its Glide request state.
 */
package glide.compose.painter

import androidx.compose.ui.graphics.painter.Painter
import com.bumptech.glide.integration.compose.RequestState

internal interface PainterState {
   val painter: Painter
   val state: RequestState
}
