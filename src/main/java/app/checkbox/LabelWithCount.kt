/*
 * Shows one line of text made of a string resource followed by the count in parentheses. Each part
 * gets its own style, and its colour replaces any colour the style already set. With the label
 * "Items" and a count of 3, the text reads "Items (3)".
 */
package app.checkbox

import androidx.annotation.StringRes
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.theme.Typography as AppTypography
import app.theme.SurfaceDefaults.iconColor

@Composable
fun LabelWithCount(
    modifier: Modifier = Modifier,
    @StringRes labelRes: Int,
    count: Int,
    labelStyle: TextStyle = AppTypography.titleLarge,
    labelColor: Color = LocalContentColor.current,
    countStyle: TextStyle = AppTypography.titleMedium,
    countColor: Color = iconColor(androidx.compose.material.MaterialTheme.colors)
) {
    val label = stringResource(id = labelRes)
    // Each TextStyle is turned into a span style so that both parts can sit in one annotated
    // string rendered by a single Text.
    val labelAnnotatedString = buildAnnotatedString {
        withStyle(
            style = labelStyle.toSpanStyle().copy(
                color = labelColor
            )
        ) {
            append(label)
        }
        withStyle(
            style = countStyle.toSpanStyle().copy(
                color = countColor
            )
        ) {
            // The leading space keeps the count apart from the label.
            append(" ($count)")
        }
    }
    Text(
        modifier = modifier,
        text = labelAnnotatedString
    )
}
