/*
 * Draws a circular badge whose colors come from a ContractComponent and whose sizing comes from a
 * ButtonItem, defaulting to Purple and Large. Visible text is drawn in the component's content
 * color; otherwise a fallback icon gets that tint.
 */
package app.checkbox

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

@Composable
fun LabelBadge(
    modifier: Modifier = Modifier,
    text: String?,
    item: ButtonItem = ButtonItem.Large,
    component: ContractComponent = ContractComponent.Purple
) {
    // The background is applied before the padding, so item.padding enlarges the circle around its
    // content rather than spacing the badge from its neighbours.
    Box(
        modifier = modifier
            .background(component.backgroundColor, CircleShape)
            .padding(item.padding),
        contentAlignment = Alignment.Center
    ) {
        // Without any visible text, an icon is shown instead
        if (text.isNullOrBlank()) {
            // Null, empty and whitespace-only text all land here, and the icon gets no content
            // description.
            Icon(
                painter = painterResource(id = IconResources.fallbackIcon),
                contentDescription = null,
                modifier = Modifier.padding(item.iconPadding),
                tint = component.contentColor
            )
        } else {
            // The isNullOrBlank check smart-casts text to non-null here.
            Text(text = text, color = component.contentColor, style = item.textStyle)
        }
    }
}
