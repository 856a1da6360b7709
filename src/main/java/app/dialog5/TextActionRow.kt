/*
 * Draws a clickable row of text followed by a small tinted icon, centered together as a group.
 */
package app.dialog5

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.resources.IconResources
import app.theme.AppColors
import app.theme.Typography

@Composable
fun renderActionRow(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = AppColors.actionIcon.copy(alpha = 0.3f),
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier.clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight with fill = false caps the text at the space left after the spacer and icon
        // without stretching it. Long text wraps while the icon stays visible, and short text
        // keeps the group centered.
        Text(
            modifier = Modifier.weight(1f, fill = false),
            text = text,
            style = Typography.bodyMedium,
        )
        Spacer(modifier = Modifier.width(12.dp))
        // The icon is decorative; its default tint is the action icon color at 30 percent opacity.
        Icon(
            modifier = Modifier.height(16.dp),
            painter = painterResource(IconResources.actionRowIcon),
            contentDescription = null,
            tint = color,
        )
    }
}
