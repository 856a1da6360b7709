/*
 * Shows a scrollable page for entering a mileage, driven entirely by the SMileageViewState passed
 * in. The field's text comes only from viewState.value, and each edit goes out as a raw String
 * through onValueChange, so typed text appears only once the caller feeds it back into viewState.
 * The footer row holds a help button and a Next button that calls onClickNext. The body shows a
 * title, explanatory text, the number field, a line built from formattedLowMileage and an optional
 * line for formattedNextMileage.
 */
package app.mileage3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.unit.dp
import app.checkbox.LeoScrollableContentPage
import app.checkbox.markdownLabel
import app.checkbox.titleText
import app.dialog5.HelpButton
import app.dialog5.loadingButtonPrimary
import datefield.TextField
import datefield.TextFieldLayout
import app.text.masking.DistanceFormatter
import app.theme.AppTheme
import app.theme.Typography
import app.ui.cardselect.ContentWidgets.simpleTextButton

@Composable
fun MileageScreen(
    viewState: SMileageViewState,
    onValueChange: (String) -> Unit,
    onClickNext: () -> Unit,
    onHelpClick: () -> Unit,
) {
    LeoScrollableContentPage(
        footer = {
            Row(
                modifier = Modifier
                    .padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
            ) {
                HelpButton(onClick = onHelpClick)
                // Next stays disabled until viewState.nextEnable is true.
                loadingButtonPrimary(
                    text = stringResource(2131952933),
                    enabled = viewState.nextEnable,
                    onClick = onClickNext
                )
            }
        }
    ) {
        titleText(
            topPadding = 0.dp,
            bottomPadding = 20.dp,
            text = stringResource(2131956709)
        )
        markdownLabel(
            text = stringResource(2131956703),
            style = Typography.titleMedium
        )
        Spacer(modifier = Modifier.height(20.dp))
        TextFieldLayout(
            label = MileageScreenComposables.labelContent,
            leoTextField = {
                TextField(
                    value = viewState.value?.toString() ?: "",
                    onValueChange = onValueChange,
                    keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                    visualTransformation = DistanceFormatter(),
                    placeholder = MileageScreenComposables.textFieldContent
                )
            }
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(2131956702, viewState.formattedLowMileage),
            color = AppTheme.colors.textSecondary,
            style = Typography.bodyLarge
        )
        // The value is read once into a local so that the visibility check and the text inside use
        // the same value.
        val nextMileage = viewState.formattedNextMileage
        AnimatedVisibility(nextMileage != null) {
            markdownLabel(
                text = stringResource(2131956701, nextMileage ?: "0"),
                style = Typography.bodyMedium,
                color = AppTheme.colors.textSecondary
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
        simpleTextButton(text = MileageScreenComposables.headerContent)
    }
}
