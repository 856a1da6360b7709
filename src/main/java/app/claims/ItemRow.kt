/*
 * Builds a tappable row from resource IDs by filling the icon, title, subtitle and fixed
 * trailing-icon slots of LeoItemRectangle, tagged with testId for UI tests.
 */
package app.claims

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.alert.LeoItemRectangle
import clickable.zones.testTag
import app.theme.AppColors
import app.resources.IconResources
import app.theme.Typography as AppTypography

/**
 * Displays a clickable item row with an icon, a title and a subtitle.
 */
@Composable
fun ItemRow(
    modifier: Modifier = Modifier,
    painter: Int,
    iconSize: Dp? = null,
    title: Int,
    subtitle: Int,
    testId: String,
    onClick: () -> Unit
) {
    // testTag is added after the caller's modifier chain. painter, title and subtitle are resource
    // IDs resolved here. A null iconSize adds no size modifier, so the icon keeps its intrinsic
    // size.
    LeoItemRectangle(
        modifier = modifier.testTag(testId),
        onClick = onClick,
        trailing = { Image(painterResource(IconResources.trailingIcon), null) },
        icon = {
            Image(
                painterResource(painter),
                null,
                modifier = iconSize?.let { Modifier.size(it) } ?: Modifier,
            )
        },
        title = { Text(text = stringResource(title), style = AppTypography.titleSmall) },
    ) {
        // The subtitle fills the content lambda slot and uses the palette23 color with the smaller
        // body style.
        Text(
            text = stringResource(subtitle),
            color = AppColors.palette23,
            style = AppTypography.bodySmall,
        )
    }
}
