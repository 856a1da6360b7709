package app.checkbox

import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.resources.IconResources
import shape.defaultShape
import app.theme.AppTheme
import app.theme.Typography

/**
 * Draws a horizontal step progress indicator.
 *
 * This composable displays a row of steps with visual indicators for:
 * - A checkbox icon for completed steps.
 * - A styled label (using [drawStepLabel]) for the current step.
 * - Plain step numbers (using [drawStepNumber]) for all upcoming steps.
 * - Horizontal progress bars between every pair of consecutive steps (using [drawStepProgress]).
 *
 * @param modifier The modifier for the container [Row].
 * @param stepCount The total number of steps.
 * @param currentStep The index of the current step (0-indexed).
 * @param currentStepGroupText The text to display for the current step (wrapped inside a label).
 * @param groupSize The total number of items per step group.
 * @param completedInGroup The number of items completed in the current step group.
 */
@Composable
fun drawStepGroup(
    modifier: Modifier = Modifier,
    stepCount: Int,
    currentStep: Int,
    currentStepGroupText: String,
    groupSize: Int,
    completedInGroup: Int,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A stepCount of zero or less draws nothing. A currentStep at or past stepCount marks
        // every step completed, and a negative one leaves every step upcoming.
        for (index in 0 until stepCount) {
            // Progress of the connector that follows this step: full for completed steps, none for upcoming ones.
            var currentProgress = 0f
            // The current step's connector is filled by (completed + 1) / groupSize, so it is
            // never empty: with groupSize 4, 0 completed gives 0.25, 2 gives 0.75, and 4 or more
            // is clamped to 3, giving 1.0. groupSize must be at least 1, because coerceIn throws
            // when its upper bound (groupSize - 1) is below 0.
            when {
                // A step is fully completed.
                index < currentStep -> {
                    currentProgress = 1f
                    drawStepIcon()
                }
                // Current group that may be partially completed and show progress bar for that group.
                index == currentStep -> {
                    // The progress within the current step group.
                    currentProgress =
                        (completedInGroup.coerceIn(0, groupSize - 1) + 1).toFloat() / groupSize
                    drawStepLabel(text = currentStepGroupText)
                }

                // For upcoming steps, show plain step number.
                else -> {
                    // The zero-based index is passed through; drawStepNumber adds one for display.
                    drawStepNumber(number = index)
                }
            }

            // Draw a connector progress indicator if this is not the last step.
            if (index < stepCount - 1) {
                // There are only stepCount - 1 connectors, so the last step's progress is never
                // drawn. weight(1f) splits the remaining row width evenly between connectors.
                drawStepProgress(progress = currentProgress, modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 4.dp))
            }
        }
    }
}

/**
 * Draws a step icon.
 *
 * Used for step groups that are completed.
 */
@Composable
private fun drawStepIcon(
    modifier: Modifier = Modifier,
) {
    drawPainterWithPadding(
        painter = painterResource(IconResources.completedStep),
        contentDescription = null,
        modifier = modifier,
        tint = AppTheme.colors.primary,
        margin = 30.dp
    )
}

/**
 * Draws a styled step number.
 *
 * The step number is shown inside a 30 dp box with a filled background.
 *
 * @param modifier The modifier for styling.
 * @param number The zero-based step index; it is displayed one-based.
 */
@Composable
private fun drawStepNumber(
    modifier: Modifier = Modifier,
    number: Int,
) {
    Box(
        modifier = modifier
            .background(
                color = AppTheme.colors.accent,
                shape = defaultShape
            )
            .size(30.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = (number + 1).toString(),
            style = Typography.bodySmall,
        )
    }
}

/**
 * Draws a styled text label in the center of a container.
 *
 * The background uses [defaultShape] and the label is at most 30 dp high.
 *
 * @param modifier The modifier for styling.
 * @param text The text to display.
 */
@Composable
private fun drawStepLabel(
    modifier: Modifier = Modifier,
    text: String,
) {
    Box(
        modifier = modifier
            .background(
                color = AppTheme.colors.primary,
                shape = defaultShape
            )
            .sizeIn(maxHeight = 30.dp),
        contentAlignment = Alignment.Center
    ) {
        // The padding is inside the box, so the label widens with its text, while the parent caps
        // its height at 30 dp.
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            style = Typography.labelLarge,
            color = AppTheme.colors.text
        )
    }
}

/**
 * Draws a horizontal progress bar representing a connector between steps.
 *
 * @param progress A value between 0 and 1 indicating how much of the connector is “active”.
 * @param modifier The modifier for styling.
 */
@Composable
private fun drawStepProgress(
    progress: Float,
    modifier: Modifier = Modifier,
) {
    // progress is passed through without clamping; the caller keeps it within 0 to 1.
    LinearProgressIndicator(
        progress = progress,
        modifier = modifier
            .clip(defaultShape)
            .height(2.dp),
        backgroundColor = AppTheme.colors.accent,
    )
}
