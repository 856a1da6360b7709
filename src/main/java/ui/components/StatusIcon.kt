/*
 * Renders a contract status as a small label with square top corners and 4dp rounded bottom
 * corners. The fill colour and text come from extension functions on the status, and the text
 * colour is chosen to read against that fill. The statuses grouped first in statusIconFor also get
 * a 1dp outline from dashedBorder, drawn only on the left, bottom and right edges to match the
 * label's shape.
 */
package ui.components

import app.checkbox.ButtonSize
import app.checkbox.ContentColor
import app.checkbox.ButtonContent as Label
import app.contract9.ContractStatus
import app.status2.buttonState
import app.status2.labelRes
import app.theme.AppColors
import app.theme.Typography
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun StatusIcon(modifier: Modifier = Modifier, status: ContractStatus? = null) {
    // With no status, a 24dp spacer stands in for the label so the caller still gets a fixed-size
    // slot.
    if (status == null) {
        Spacer(modifier = modifier.size(24.dp))
        return
    }

    val color: Color? = status.buttonState()
    val borderStroke: BorderStroke? = statusIconFor(status)
    val label: Int = status.labelRes()

    val localModifier: Modifier = modifier.then(
        if (borderStroke == null) {
            Modifier
        } else {
            Modifier.dashedBorder(borderStroke.brush, radius = 4.dp, width = borderStroke.width)
        }
    )

    // Without a fill colour, the container is Unspecified and the text uses the theme's onSurface.
    // With one, ContentColor picks the text colour against it.
    Label(
        modifier = localModifier,
        size = ButtonSize.Medium(
            shape = RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomEnd = 4.dp, bottomStart = 4.dp),
        ),
        contentColor = color?.let { color1 -> ContentColor.contentColorFor(color1) } ?: MaterialTheme.colorScheme.onSurface,
        containerColor = color ?: Color.Unspecified,
    ) {
        Text(
            text = stringResource(label),
            style = Typography.labelLarge,
        )
    }
}

/**
 * This is an exhaustive when with no else branch, so a new ContractStatus will not compile until
 * it is placed in one of the two groups.
 */
private fun statusIconFor(status: ContractStatus): BorderStroke? = when (status) {
    ContractStatus.Cancelled,
    ContractStatus.Fraudulent,
    ContractStatus.NoEffect,
    ContractStatus.Suspended,
    ContractStatus.Terminated -> BorderStroke(1.dp, AppColors.palette15)

    ContractStatus.PendingValidation,
    ContractStatus.TemporaryValidated,
    ContractStatus.PendingCancellation,
    ContractStatus.Litigation,
    ContractStatus.WaitingDocument -> null
}

// Draws the left, bottom and right edges; the bottom corners are rounded when the radius is positive.
@Composable
private fun Modifier.dashedBorder(
    brush: Brush,
    radius: Dp = 0.dp,
    width: Dp = 1.dp,
): Modifier {
    // remember keeps one draw lambda until radius, width or brush changes. Pixel values are
    // computed inside it, so they follow the draw scope's density.
    val drawDashedRect: DrawScope.() -> Unit = remember(radius, width, brush) {
        {
            val cornerRadius: Float = radius.toPx()
            val strokeWidth: Float = width.toPx()
            // Strokes are centred on their line, so this moves each edge inward by about half the
            // stroke width. A 2px stroke gives an offset of 0.5px.
            val strokeOffset: Float = (strokeWidth - 1f) / 2
            val boxWidth: Float = size.width
            val boxHeight: Float = size.height

            // The left edge runs from the top down to where the bottom-left arc begins. In a
            // 40px-high box with an 8px radius, it stops at y 32.
            drawLine(
                brush = brush,
                start = Offset(strokeOffset, 0f),
                end = Offset(strokeOffset, boxHeight - cornerRadius),
                strokeWidth = strokeWidth,
            )
            drawLine(
                brush = brush,
                start = Offset(cornerRadius, boxHeight - strokeOffset),
                end = Offset(boxWidth - cornerRadius, boxHeight - strokeOffset),
                strokeWidth = strokeWidth,
            )
            drawLine(
                brush = brush,
                start = Offset(boxWidth - strokeOffset, boxHeight - cornerRadius),
                end = Offset(boxWidth - strokeOffset, 0f),
                strokeWidth = strokeWidth,
            )

            // With zero radius, the three lines meet at square corners and no arcs are drawn.
            if (cornerRadius > 0f) {
                val d: Float = 2f * cornerRadius
                // Angles run clockwise from the right. So a start of 180 swept by -90 is the
                // lower-left quarter of a d-sized circle in the bottom-left corner, and the next
                // call's 0 swept by 90 is the lower-right quarter.
                drawArc(
                    brush = brush,
                    startAngle = 180f,
                    sweepAngle = -90f,
                    useCenter = false,
                    topLeft = Offset(strokeOffset, boxHeight - d - strokeOffset),
                    size = Size(d, d),
                    style = Stroke(width = strokeWidth),
                )
                drawArc(
                    brush = brush,
                    startAngle = 0f,
                    sweepAngle = 90f,
                    useCenter = false,
                    topLeft = Offset(boxWidth - d - strokeOffset, boxHeight - d - strokeOffset),
                    size = Size(d, d),
                    style = Stroke(width = strokeWidth),
                )
            }
        }
    }

    return drawBehind(drawDashedRect)
}
