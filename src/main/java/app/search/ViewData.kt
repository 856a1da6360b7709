/*
 * Draws a medium icon button labeled with an inspection's string resource and colored by its
 * status.
 */
package app.search

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.checkbox.ButtonSize
import app.checkbox.ButtonWithIcon as drawIconLabel
import app.theme.AppColors
import inspection.status.DatedInspection
import inspection.status.InspectionStatus
import inspection.status.LabeledInspection

@Composable
internal fun ShowViewData(modifier: Modifier = Modifier, viewData: DatedInspection) {
    if (viewData is LabeledInspection) {
        // Soon and Today share the theme primary color and Past uses palette28. Any other status
        // gives null, and then nothing is drawn, which is also what happens when viewData is not a
        // LabeledInspection.
        val color = when (viewData) {
            is InspectionStatus.Soon, is InspectionStatus.Today -> MaterialTheme.colors.primary
            is InspectionStatus.Past -> AppColors.palette28
            else -> null
        }

        if (color != null) {
            drawIconLabel(
                modifier = modifier,
                containerColor = color,
                label = stringResource(viewData.label),
                size = ButtonSize.Medium(),
            )
        }
    }
}
