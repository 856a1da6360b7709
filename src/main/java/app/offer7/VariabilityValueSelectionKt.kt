/*
 * Renders a section for picking a variability value. From top to bottom it shows a title tied to
 * an optional helper callback, a markdown subtitle, an optional advice row with an info icon, and
 * a clickable text field. All content and callbacks come from
 * NewOfferBodyComponentVariabilityValueSelectionData, so the composable holds no state. Tapping
 * the field calls onValueClick.
 */
package app.offer7

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel
import app.theme.AppColors
import app.theme.Typography
import clickable.zones.testTag
import datefield.ClickableTextField
import datefield.TextFieldLayout
import fr.melrovik.app.R

@Composable
fun VariabilityValueSelection(
    modifier: Modifier = Modifier,
    data: NewOfferBodyComponentVariabilityValueSelectionData,
    testId: String,
) {
    Column(
        modifier = modifier.padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // helperEnable and onDisplayHelper fill the same enabled and onClick slots that SwitchRow
        // uses, and onDisplayHelper may be null.
        ActionTitle(
            Modifier.fillMaxWidth(),
            data.title,
            data.helperEnable,
            data.onDisplayHelper
        )
        Spacer(Modifier.height(8.dp))
        // markdownLabel is used here instead of Text, so the subtitle may carry markdown
        // formatting.
        markdownLabel(
            text = data.subtitle,
            style = Typography.titleMedium,
            color = AppColors.palette18,
        )

        // Advice line with an info icon, shown only when there is advice text
        data.advice?.takeIf { it.isNotBlank() }?.let {
            // This gap sits inside the let, so a null or blank advice such as "  " adds no extra
            // space.
            Spacer(Modifier.height(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // The null content description makes the icon decorative, and the Text beside it
                // carries the meaning.
                Icon(
                    painterResource(R.drawable.ic_info),
                    null,
                    Modifier.size(16.dp),
                    tint = AppColors.palette18
                )
                Text(
                    text = it,
                    color = AppColors.palette18,
                    style = Typography.labelLarge,
                )
            }
        }

        // This gap is always present and separates the field from the subtitle, or from the advice
        // row when that row is shown.
        Spacer(Modifier.height(16.dp))

        // The test tag goes on the ClickableTextField rather than on the layout, so tests reach
        // the clickable element directly.
        TextFieldLayout(
            modifier = Modifier
                .fillMaxWidth(),
            leoTextField = {
                ClickableTextField(
                    data.textFieldLabel,
                    { data.onValueClick() },
                    Modifier
                        .fillMaxWidth()
                        .testTag(testId)
                )
            }
        )
    }
}
