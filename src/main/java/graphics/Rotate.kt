package graphics

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

/**
 * Rotates the content by [degrees] around the z axis.
 *
 * @param degrees The degrees to rotate the content.
 */
fun Modifier.rotate(degrees: Float): Modifier =
    if (degrees == 0f) this else graphicsLayer(rotationZ = degrees)
