/*
 * Positions a pull-refresh indicator: it is clipped at the top edge, shifted so its bottom edge
 * follows the pull position, and optionally scaled up with the pull while not refreshing.
 */
package ui.pullrefresh

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.platform.inspectable
import androidx.compose.animation.core.LinearOutSlowInEasing

fun Modifier.pullRefreshIndicatorTransform(
    state: ContractComponent,
    scale: Boolean
): Modifier = inspectable(
    inspectorInfo = debugInspectorInfo {
        // Used only by inspection tooling; it does not change drawing.
        name = "pullRefreshIndicatorTransform"
        properties["state"] = state
        properties["scale"] = scale
    }
) {
    this.drawWithContent(ClipRectDrawer::drawCutout)
        .graphicsLayer {
            // At position 0 with height 40 the shift is -40, fully hidden by the clip; at position
            // 40 it is 0.
            translationY = state.position - size.height
            if (scale && !state.refreshing) {
                // At position 30 with threshold 60 the eased input is 0.5; pulls past the
                // threshold clamp to 1.
                val scaleFraction = LinearOutSlowInEasing
                    .transform(state.position / state.threshold)
                    .coerceIn(0f, 1f)
                // The same fraction goes to both scales.
                scaleX = scaleFraction
                scaleY = scaleFraction
            }
        }
}
