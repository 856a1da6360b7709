/*
 * Renders the license plate entry screen inside a scrollable page. The page has an instruction
 * title, an optional contract type card, a plate text field with an error message, and a footer
 * with a help button and a continue button. Typed text leaves only through onLicensePlateChange.
 * The composable keeps no state of its own, so the caller must pass the updated viewState back for
 * the field to show what was typed.
 */
package app.licenseplate2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.LeoScrollableContentPage
import app.checkbox.titleText as TitleText
import app.dialog5.displayButtons as DialogButtons
import app.status2.contextText
import app.status2.displayName
import app.status2.iconRes
import app.theme.Typography
import datefield.TextField
import datefield.TextFieldWithError
import ui.licenseplate.SLicensePlateViewState as LicensePlateViewState
import fr.melrovik.app.R

@Composable
fun LicensePlateContent(
    viewState: LicensePlateViewState,
    onLicensePlateChange: (String) -> Unit,
    onClickContinue: () -> Unit,
    onClickIDoNotKnowMyLicensePlate: () -> Unit,
) {
    // Continue is enabled only when there is no error and the plate is not blank. For example, "
    // " with no error still leaves it disabled.
    LeoScrollableContentPage(
        footer = {
            val isContinueEnabled = (!viewState.isError
                    && viewState.licensePlate.isNotBlank())
            DialogButtons(
                secondaryText = stringResource(R.string.how_to_find),
                primaryText = stringResource(R.string.continue_button),
                primaryEnabled = isContinueEnabled,
                onSecondaryClick = onClickIDoNotKnowMyLicensePlate,
                onPrimaryClick = onClickContinue,
            )
        }
    ) {
        TitleText(
            text = stringResource(R.string.traffic_ticket_license_plate_instructions),
            topPadding = 0.dp,
            bottomPadding = 24.dp,
        )
        Spacer(Modifier.height(24.dp))
        // The contract type block is drawn only when contractTypeViewState is non-null. Otherwise
        // the two 24 dp spacers sit back to back, leaving 48 dp between the title and the field.
        viewState.contractTypeViewState?.let { type ->
            Row(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With contentDescription set to null, accessibility services skip this image.
                Image(
                    painter = painterResource(type.iconRes()),
                    contentDescription = null,
                    modifier = Modifier.width(74.dp)
                )
                Spacer(Modifier.width(12.dp))
                Column {
                    Text(type.displayName(), style = Typography.titleMedium)
                    Spacer(Modifier.height(4.dp))
                    Text(
                        text = type.contextText(LocalContext.current),
                        style = Typography.bodyMedium
                    )
                }
            }
        }
        Spacer(Modifier.height(24.dp))
        // Reading isError once means the field's error state, the wrapper's error state and the
        // message all come from the same value in a given composition.
        val isError = viewState.isError
        TextFieldWithError(
            leoTextField = {
                TextField(
                    value = viewState.licensePlate,
                    onValueChange = onLicensePlateChange,
                    isError = isError,
                )
            },
            isError = isError,
            error = {
                if (isError) {
                    // The message is composed only while isError is true. When it is false, the
                    // error slot stays empty.
                    Text(stringResource(R.string.license_plate_error))
                }
            },
        )
    }
}
