/*
 * Renders the person-info form with a title that depends on the owner type, a column of input
 * fields and a footer with an optional skip button and a continue button. Each field reads its own
 * state from viewState and reports edits through the one shared onChangePersonInfoField callback,
 * passing its holder and the new value, so the caller must update viewState for the change to show
 * on recomposition. The keyboard action moves through the fields with Next and finishes with Done
 * on the insurer field.
 */
package app.garage.booking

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
import app.checkbox.LeoScrollableContentPage
import app.checkbox.ScrollMode
import app.checkbox.titleText
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.layoutButtonRow
import app.dialog5.loadingButtonPrimary
import app.domain.BlankStateTextField
import app.domain.FlagStateTextField
import app.domain.InvalidStateTextField
import app.domain.LastNameTextField
import app.domain.RegionPhoneField
import app.domain.ValueErrorHolder
import app.domain.requiredTextField
import app.domain.zipCityFields
import owner.domain.CDOwnerInfoViewState as OwnerInfoViewState
import owner.domain.OwnerType
import region.Country
import fr.melrovik.app.R

/**
 * The composable holds no state of its own: what is shown and whether the buttons appear or are
 * enabled come only from viewState, and the three lambdas hand every user action back to the
 * caller.
 */
@Composable
fun PersonInfoContent(
    viewState: OwnerInfoViewState,
    region: Country,
    onChangePersonInfoField: (ValueErrorHolder<*, *>, Any?) -> Unit,
    onSkipClick: () -> Unit,
    onContinueClick: () -> Unit
) {
    LeoScrollableContentPage(
        Modifier.fillMaxSize(),
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        content = {
            val title =
                when (viewState.ownerType) {
                    // The when is used as an expression, so it must cover every OwnerType; adding
                    // a new OwnerType value stops this from compiling until it has a title here.
                    OwnerType.Animal -> R.string.gs_carer_info_chooser_title
                    OwnerType.Good -> R.string.gs_owner_info_chooser_title
                }
            titleText(text = stringResource(title), horizontalPadding = 0.dp)
            Spacer(Modifier.height(20.dp))
            Column(Modifier, Arrangement.spacedBy(12.dp), Alignment.Start) {
                // All fields pass the same callback, so the caller can tell which field changed
                // only from the holder given as the first argument.
                BlankStateTextField(
                    state = viewState.firstName,
                    onValueChange = onChangePersonInfoField,
                    imeAction = ImeAction.Next,
                )
                LastNameTextField(
                    state = viewState.lastName,
                    onValueChange = onChangePersonInfoField,
                    imeAction = ImeAction.Next,
                )
                // The region is passed through with the phone state so the field has the country
                // to work with.
                RegionPhoneField(
                    state = viewState.phoneNumber,
                    onValueChange = onChangePersonInfoField,
                    imeAction = ImeAction.Next,
                    region = region
                )
                InvalidStateTextField(state = viewState.email,
                    onValueChange = onChangePersonInfoField,
                    imeAction = ImeAction.Next)
                requiredTextField(state = viewState.address,
                    onValueChange = onChangePersonInfoField,
                    imeAction = ImeAction.Next)

                // The zip code and city edits also go through the shared callback, each with its
                // own state holder and both with Next.
                zipCityFields(zipCodeState = viewState.zipCode,
                    onZipCodeChange = onChangePersonInfoField,
                    zipCodeImeAction = ImeAction.Next,
                    cityState = viewState.city,
                    onCityChange = onChangePersonInfoField,
                    cityImeAction = ImeAction.Next)
                // Done is used only here because this is the last field in the column.
                FlagStateTextField(
                    state = viewState.insurerName,
                    onValueChange = onChangePersonInfoField,
                    imeAction = ImeAction.Done,
                )
            }
            Spacer(Modifier.height(12.dp))
        },
        footer = {
            layoutButtonRow(
                secondaryButton = {
                    if (viewState.canSkip) {
                        // This button is composed only when canSkip is true, leaving the secondary
                        // slot empty otherwise; it reuses the primary button composable with
                        // secondary colors.
                        loadingButtonPrimary(
                            text = stringResource(R.string.gs_button_skip_remind),
                            colors = ButtonDefaults.secondaryColors(),
                            onClick = onSkipClick
                        )
                    }
                },
                primaryButton = {
                    loadingButtonPrimary(
                        text = stringResource(R.string.gs_garage_whatshappen_sent_reportbutton),
                        colors = ButtonDefaults.primaryColors(),
                        enabled = viewState.canContinue,
                        onClick = onContinueClick
                    )
                }
            )
        }
    )
}
