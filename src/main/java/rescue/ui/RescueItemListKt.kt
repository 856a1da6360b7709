/*
 * Draws a scrollable page of emergency items as tappable rectangles, each showing a title, an icon
 * and a trailing subtitle resolved from resources. Taps pass the item back through the optional
 * callback, which RescueFragment supplies.
 */
package rescue.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkbox.LeoScrollableContentPage
import app.checkbox.ScrollMode
import app.theme.AppColors
import app.theme.Typography
import app.ui.alert.LeoItemRectangle
import emergency.EmergencyItem
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.material.Text
import androidx.compose.material.Icon

@Composable
fun RescueItemList(
    items: List<EmergencyItem>,
    onItemClick: ((EmergencyItem) -> Unit)? = null
) {
    // Starts with a 20 dp spacer and puts 16 dp after every item, so two items take at least 20 +
    // 85 + 16 + 85 + 16 = 222 dp of height.
    LeoScrollableContentPage(scrollMode = ScrollMode.SCROLLABLE_OVERFLOW) {
        Spacer(Modifier.height(20.dp))

        // With a null onItemClick the rows still render and accept taps, but a tap does nothing,
        // and the icon has no content description.
        items.forEach { item ->
            LeoItemRectangle(
                modifier = Modifier.heightIn(min = 85.dp),
                onClick = { onItemClick?.invoke(item) },
                title = {
                    Text(
                        stringResource(item.title),
                        style = Typography.headlineLarge
                    )
                },
                icon = {
                    Icon(
                        painter = painterResource(item.icon),
                        contentDescription = null
                    )
                },
                forceStretchHeight = true,
                trailing = {
                    Text(
                        text = stringResource(item.subtitle),
                        color = AppColors.palette18,
                        style = Typography.bodyLarge
                    )
                }
            )
            Spacer(Modifier.height(16.dp))
        }
    }
}
