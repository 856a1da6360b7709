package ui.pullrefresh

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.platform.inspectable
import geometry.m_2
import w.H_2

fun Modifier.pullRefreshIndicatorTransform(
    state: ContractComponent,
    scale: Boolean
): Modifier = inspectable(
    inspectorInfo = debugInspectorInfo {
        name = "pullRefreshIndicatorTransform"
        properties["state"] = state
        properties["scale"] = scale
    }
) {
    this.drawWithContent(ClipRectDrawer::drawCutout)
        .graphicsLayer {
            f(state.position - m_2.i(e()))
            // Scaling applies only when enabled and not refreshing.
            if (scale && !state.refreshing) {
                // For example, position 40 and threshold 80 pass a ratio of 0.5, and the result is
                // clamped to 0..1.
                val scaleFraction = H_2.e()
                    .a(state.position / state.threshold)
                    .coerceIn(0f, 1f)
                // The same fraction is passed to both calls.
                g(scaleFraction)
                m(scaleFraction)
            }
        }
}
