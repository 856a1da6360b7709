/*
 * Renders the contact form as a scrolling column of fields, with a button row kept in a separate
 * footer. It holds no state of its own: it draws whatever ZalneFenViewState it is given and
 * redraws when a new one arrives. Every edit goes out through the single onChangePersonInfoField
 * callback, together with the state object of the edited field. A handler such as
 * ZalneFenViewModel.onFieldChanged uses that object's runtime type to tell which field changed.
 */
package app.zalnefen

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
import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter
import app.checkbox.drawLabel
import app.checkbox.titleText
import app.dialog5.displayButtons as DialogButtons
import app.domain.BlankStateTextField
import app.domain.InvalidStateTextField
import app.domain.LastNameTextField
import app.domain.RegionPhoneField
import app.domain.ValueErrorHolder
import app.domain.requiredTextField
import app.domain.zipCityFields
import region.Country
import java.util.Locale

@Composable
fun ZalneFenScreen(
    viewState: ZalneFenViewState,
    region: Country,
    onChangePersonInfoField: (ValueErrorHolder<*, *>, Any?) -> Unit,
    onBack: () -> Unit = {},
) {
    // The button row is passed as the footer, apart from the field column built in the content
    // lambda below.
    ScrollWithFooter(
        modifier = Modifier.fillMaxSize(),
        footer = {
            DialogButtons(
                primaryText = stringResource(2131952933),
                primaryEnabled = viewState.canContinue,
                onPrimaryClick = onBack,
            )
        },
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
    ) {
        titleText(
            text = stringResource(2131952577),
            topPadding = 0.dp,
        )

        Spacer(modifier = Modifier.height(20.dp))

        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Each field gets the same callback; the state passed in is the field's own holder,
            // which the receiver uses to route the new value.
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
            drawLabel(
                text = stringResource(2131953241),
            )

            // The region is handed through to the phone field, the only field here that takes it.
            RegionPhoneField(
                state = viewState.phoneNumber,
                onValueChange = onChangePersonInfoField,
                imeAction = ImeAction.Next,
                region = region,
            )
            // Lowercasing with Locale.ROOT keeps the label independent of the device's default
            // locale, for example Turkish dotted and dotless i rules.
            drawLabel(
                text =
                    stringResource(2131953098).lowercase(
                        Locale.ROOT,
                    ),
            )
            InvalidStateTextField(
                state = viewState.email,
                onValueChange = onChangePersonInfoField,
                imeAction = ImeAction.Next,
            )
            drawLabel(
                text =
                    stringResource(2131953098).lowercase(
                        Locale.ROOT,
                    ),
            )
            requiredTextField(
                state = viewState.address,
                onValueChange = onChangePersonInfoField,
                imeAction = ImeAction.Next,
            )
            // Zip code and city come from one composable with separate states and callbacks; city
            // is the last field, so it uses ImeAction.Done while every earlier field uses Next.
            zipCityFields(
                zipCodeState = viewState.zipCode,
                onZipCodeChange = onChangePersonInfoField,
                zipCodeImeAction = ImeAction.Next,
                cityState = viewState.city,
                onCityChange = onChangePersonInfoField,
                cityImeAction = ImeAction.Done,
            )
        }
    }
}
