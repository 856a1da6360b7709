/*
 * Renders a form step with a title, six text fields and a footer holding skip and next buttons,
 * all drawn from the given view state. Each field reads its own state holder from the view state
 * and reports edits through one shared callback, passing that holder along with the new value, so
 * the caller decides which field to update. The screen keeps no state of its own, so edits only
 * show once the caller supplies a new view state.
 */
package aO

import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter as ScrollableContentWithFooter
import app.checkbox.titleText as TitleText
import app.dialog5.LoadingButton as ActionButton
import app.dialog5.layoutButtonRow as ButtonRow
import app.dialog5.DialogButtonDefaults as ButtonStyles
import app.domain.InvalidStateTextField as EmailField
import app.domain.BlankStateTextField as FirstNameField
import app.domain.FlagStateTextField as InsurerNameField
import app.domain.LastNameTextField as LastNameField
import app.domain.ValidityTextField as LicensePlateField
import app.domain.RegionPhoneField as PhoneNumberField
import app.domain.ValueErrorHolder
import region.Country
import thirdparty.info.model.CDThirdPartyCalmeBexInfoViewState as ThirdPartyCalmeBexInfoViewState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import fr.melrovik.app.R

/**
 * region is used only by the phone field; the three callbacks map to field edits, the skip button
 * and the next button.
 */
@Composable
fun CalmeBexInfoScreen(
    viewState: ThirdPartyCalmeBexInfoViewState,
    region: Country,
    onChangePersonInfoField: (ValueErrorHolder<*, *>, Any?) -> Unit,
    onSkipClick: () -> Unit,
    onContinueClick: () -> Unit
) {
    ScrollableContentWithFooter(modifier = Modifier.fillMaxSize(),
        footer = {
            ButtonRow(
                secondaryButton = {
                    if (viewState.canSkip) {
                        // Composed only when canSkip is true; otherwise the secondary slot stays
                        // empty and only the next button shows, enabled only while canContinue is
                        // true.
                        ActionButton(
                            buttonText = stringResource(id = R.string.exit_drive_option_skip_button),
                            colors = ButtonStyles.secondaryColors(),
                            onClick = onSkipClick
                        )
                    }
                },
                primaryButton = {
                    ActionButton(
                        buttonText = stringResource(id = R.string.next_button),
                        colors = ButtonStyles.primaryColors(),
                        enabled = viewState.canContinue,
                        onClick = onContinueClick
                    )
                })
        },
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW) {
        TitleText(topPadding = 0.dp, text = stringResource(id = R.string.personal_info_title))
        Spacer(modifier = Modifier.height(20.dp))
        // Fields are stacked 12 dp apart and centred horizontally; each of the first five asks the
        // keyboard for a Next action.
        Column(verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            FirstNameField(
                state = viewState.firstName,
                onValueChange = onChangePersonInfoField,
                imeAction = ImeAction.Next
            )
            LastNameField(
                state = viewState.lastName,
                onValueChange = onChangePersonInfoField,
                imeAction = ImeAction.Next
            )
            // The only field that is also given region.
            PhoneNumberField(
                state = viewState.phoneNumber,
                onValueChange = onChangePersonInfoField,
                imeAction = ImeAction.Next,
                region = region
            )
            EmailField(
                state = viewState.email,
                onValueChange = onChangePersonInfoField,
                imeAction = ImeAction.Next
            )
            InsurerNameField(
                state = viewState.insurerName,
                onValueChange = onChangePersonInfoField,
                imeAction = ImeAction.Next
            )
            // Last field in the form, so it asks for ImeAction.Done instead of Next.
            LicensePlateField(
                state = viewState.licensePlate,
                onValueChange = onChangePersonInfoField,
                imeAction = ImeAction.Done
            )
        }
        // Adds space below the last field at the end of the scrolled content.
        Spacer(modifier = Modifier.height(12.dp))
    }
}
