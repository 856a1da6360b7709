package app.dialog5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.theme.Dimens

/**
 * Row with a primary and a secondary button side by side.
 * Each button is shown only when its text is set.
 *
 * @param modifier Modifier for the outer row
 * @param horizontalPad Horizontal padding to apply to the Row
 * @param topText Text of the primary button
 * @param bottomText Text of the secondary button
 * @param colors Colors of the primary button
 * @param indicatorColor Colors of the secondary button
 * @param topOnClick Click handler of the primary button
 * @param bottomOnClick Click handler of the secondary button
 * @param weightByTextLength Whether the primary button's width follows the ratio of the two text lengths
 */
@Composable
fun TwoLineTextField(
    modifier: Modifier = Modifier,
    horizontalPad: Dp = Dimens.contentPadding,
    topText: String? = null,
    bottomText: String? = null,
    colors: ButtonColors = AppButtonDefaults.indicatorColors(),
    indicatorColor: ButtonColors = AppButtonDefaults.iconColors(),
    bottomTextEnabled: Boolean = false,
    bottomLongTapEnabled: Boolean = false,
    topLongTapEnabled: Boolean = true,
    singleTapEnabled: Boolean = true,
    topOnClick: () -> Unit = {},
    bottomOnClick: () -> Unit = {},
    weightByTextLength: Boolean = false,
    bottomCaption: String? = null,
    topCaption: String? = null
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPad),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // A null topText drops this button, and the bottom one then takes the whole row.
        topText?.let { text ->
            // Relative weight from the text lengths when requested and the bottom text is present
            val topWeight = if (weightByTextLength && bottomText != null && bottomText.isNotEmpty()) {
                // Dividing is safe because bottomText is non-empty here. For example, "Continue"
                // (8) over "Back" (4) gives 2.0.
                val ratio = text.length.toFloat() / bottomText.length
                // The bottom weight is fixed at 1, so this clamp keeps the top button between a
                // quarter (1/3 : 1) and three quarters (3 : 1) of the width left after the 16dp
                // gap.
                ratio.coerceIn(0.33333334f, 3.0f)
            } else {
                // An empty bottomText still shows the bottom button, so the two buttons split the
                // row evenly. With a null bottomText, the top button is alone and fills the row.
                1.0f
            }
            LoadingButtonPrimary(
                modifier = Modifier.weight(topWeight),
                text = text,
                buttonColors = colors,
                contentPadding = PaddingValues(horizontal = 10.dp, vertical = 6.dp),
                enabled = singleTapEnabled,
                loading = bottomLongTapEnabled,
                tag = topCaption,
                onClick = topOnClick,
            )
        }
        // Weight 1 here is the reference that topWeight is measured against.
        bottomText?.let { text ->
            LoadingButtonPrimary(
                modifier = Modifier.weight(1f),
                text = text,
                buttonColors = indicatorColor,
                contentPadding = PaddingValues(horizontal = 10.dp, vertical = 6.dp),
                enabled = topLongTapEnabled,
                loading = bottomTextEnabled,
                tag = bottomCaption,
                onClick = bottomOnClick,
            )
        }
    }
}

/**
 * Help button followed by the primary button.
 */
@Composable
fun PrimaryActionRow(
    textPrimary: String,
    onClickPrimary: () -> Unit,
    onClickHelp: () -> Unit,
    modifier: Modifier = Modifier,
    horizontalPad: Dp = Dimens.contentPadding,
    indicatorColor: ButtonColors = AppButtonDefaults.iconColors(),
    colorsEnabled: Boolean = true,
    showHelpButton: Boolean = false,
    caption: String? = null
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPad)
    ) {

        TextButton(onClick = onClickHelp)

        // This row has no spacedBy arrangement, so this fixed 20dp gap is the only space between
        // the two buttons.
        Spacer(modifier = Modifier.width(20.dp))

        LoadingButtonPrimary(
            text = textPrimary,
            buttonColors = indicatorColor,
            enabled = colorsEnabled,
            loading = showHelpButton,
            tag = caption,
            onClick = onClickPrimary,
        )
    }
}
