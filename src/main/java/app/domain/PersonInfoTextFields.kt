/*
 * Form fields for person, address, vehicle and licence data, each a preset over the private
 * StateTextField that fixes its label, hint, error text, keyboard type and capitalization. The
 * caller owns every state holder. StateTextField shows state.value, marks the error whenever
 * state.error is non-null, and on each edit calls onValueChange with the holder and the new text.
 * Validation and state updates are left to the caller. The defaults are a text keyboard, word
 * capitalization and no visual transformation. The email and phone fields turn capitalization off,
 * and the plate and licence number use capitals. The date field uses DateField directly and passes
 * its date to the callback.
 */
package app.domain

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import app.phone2.PhoneRegionProvider
import app.text.masking.MaskTransformation
import datefield.TextField as LeoTextField
import datefield.DateField
import datefield.TextFieldWithError
import fr.melrovik.app.R
import region.Country

/**
 * First-name field: each edit goes back as the state holder plus the new text, and the error
 * shows while the state carries a validation result.
 */
@Composable
fun BlankStateTextField(
    state: TextIssueState,
    onValueChange: (ValueErrorHolder<*, *>, Any?) -> Unit,
    imeAction: ImeAction = ImeAction.Next,
    hint: String = stringResource(R.string.common_field_firstName_placeholder),
) = StateTextField(
    state = state,
    label = stringResource(R.string.common_field_firstName_label),
    hint = hint,
    error = stringResource(R.string.common_field_firstName_error),
    onValueChange = onValueChange,
    imeAction = imeAction,
)

/**
 * Last-name field, the same as [BlankStateTextField] over the last name's state.
 */
@Composable
fun LastNameTextField(
    state: TextInfoState,
    onValueChange: (ValueErrorHolder<*, *>, Any?) -> Unit,
    imeAction: ImeAction = ImeAction.Next,
    hint: String = stringResource(R.string.common_field_lastName_placeholder),
) = StateTextField(
    state = state,
    label = stringResource(R.string.common_field_lastName_label),
    hint = hint,
    error = stringResource(R.string.common_field_lastName_error),
    onValueChange = onValueChange,
    imeAction = imeAction,
)

/**
 * Email field; the error shows while the state carries the email validator's result.
 */
@Composable
fun InvalidStateTextField(
    state: TextNoticeState,
    onValueChange: (ValueErrorHolder<*, *>, Any?) -> Unit,
    imeAction: ImeAction = ImeAction.Next,
) = StateTextField(
    state = state,
    label = stringResource(R.string.email),
    hint = stringResource(R.string.email),
    error = stringResource(R.string.error_invalid_email),
    onValueChange = onValueChange,
    imeAction = imeAction,
    keyboardType = KeyboardType.Email,
    capitalization = KeyboardCapitalization.None,
)

/**
 * Phone field masked and hinted for the region's number format.
 */
@Composable
fun RegionPhoneField(
    state: TextFlagState,
    onValueChange: (ValueErrorHolder<*, *>, Any?) -> Unit,
    imeAction: ImeAction = ImeAction.Next,
    region: Country,
) {
    // One region mask supplies both the hint resource and the input mask, so the hint shows the
    // same format the mask draws.
    val mask = PhoneRegionProvider.maskFor(region)
    // remember keyed on mask builds the MaskTransformation once and rebuilds it only when the
    // region's mask changes, not on every recomposition.
    StateTextField(
        state = state,
        label = stringResource(R.string.phone_number_label),
        hint = stringResource(mask.phoneHint),
        error = stringResource(R.string.phone_number_format_error),
        onValueChange = onValueChange,
        imeAction = imeAction,
        keyboardType = KeyboardType.Phone,
        capitalization = KeyboardCapitalization.None,
        visualTransformation = remember(mask) { MaskTransformation(mask.mask) },
    )
}

/**
 * Address line field; the error shows while the address is left blank.
 */
@Composable
fun requiredTextField(
    state: TextAlertState,
    onValueChange: (ValueErrorHolder<*, *>, Any?) -> Unit,
    imeAction: ImeAction = ImeAction.Next,
) = StateTextField(
    state = state,
    label = stringResource(R.string.address),
    hint = stringResource(R.string.address),
    error = stringResource(R.string.error_required_field),
    onValueChange = onValueChange,
    imeAction = imeAction,
)

/**
 * Zip code field above the city field, each with its own state, callback and IME action.
 */
@Composable
fun zipCityFields(
    zipCodeState: TextErrorState,
    onZipCodeChange: (ValueErrorHolder<*, *>, Any?) -> Unit,
    zipCodeImeAction: ImeAction = ImeAction.Next,
    cityState: TextBadgeState,
    onCityChange: (ValueErrorHolder<*, *>, Any?) -> Unit,
    cityImeAction: ImeAction = ImeAction.Done,
) {
    // The zip field uses the number keyboard but keeps the default word capitalization; its error
    // is the invalid-postcode text, while the city's is the required-field one.
    StateTextField(
        state = zipCodeState,
        label = stringResource(R.string.zip_code),
        hint = stringResource(R.string.zip_code),
        error = stringResource(R.string.error_invalid_postcode),
        onValueChange = onZipCodeChange,
        imeAction = zipCodeImeAction,
        keyboardType = KeyboardType.Number,
    )
    // By default the zip field takes ImeAction.Next and the city field takes Done, since the city
    // is the last of the pair; callers can override both.
    StateTextField(
        state = cityState,
        label = stringResource(R.string.city),
        hint = stringResource(R.string.city),
        error = stringResource(R.string.error_required_field),
        onValueChange = onCityChange,
        imeAction = cityImeAction,
    )
}

/**
 * Insurer name field; the error shows while the name is left blank.
 */
@Composable
fun FlagStateTextField(
    state: TextWarningState,
    onValueChange: (ValueErrorHolder<*, *>, Any?) -> Unit,
    imeAction: ImeAction = ImeAction.Next,
) = StateTextField(
    state = state,
    label = stringResource(R.string.insurer_name),
    hint = stringResource(R.string.insurer_name),
    error = stringResource(R.string.error_required_field),
    onValueChange = onValueChange,
    imeAction = imeAction,
)

/**
 * License plate field; the error shows while the plate fails validation.
 */
@Composable
fun ValidityTextField(
    state: TextHintState,
    onValueChange: (ValueErrorHolder<*, *>, Any?) -> Unit,
    imeAction: ImeAction = ImeAction.Done,
) = StateTextField(
    state = state,
    label = stringResource(R.string.licenseplate),
    hint = stringResource(R.string.licenseplate),
    error = stringResource(R.string.license_plate_error),
    onValueChange = onValueChange,
    imeAction = imeAction,
    capitalization = KeyboardCapitalization.Characters,
)

/**
 * Driving licence number field; the error shows while the number is left blank.
 */
@Composable
fun ToggleTextField(
    state: TextFlagField,
    onValueChange: (ValueErrorHolder<*, *>, Any?) -> Unit,
    imeAction: ImeAction = ImeAction.Next,
) = StateTextField(
    state = state,
    label = stringResource(R.string.driving_license_number),
    hint = stringResource(R.string.driving_license_number),
    error = stringResource(R.string.error_required_field),
    onValueChange = onValueChange,
    imeAction = imeAction,
    capitalization = KeyboardCapitalization.Characters,
)

/**
 * Driving licence date field: each date typed goes back with the state holder.
 */
@Composable
fun DateTextField(
    state: DateFlagState,
    onValueChange: (ValueErrorHolder<*, *>, Any?) -> Unit,
) = DateField(
    modifier = Modifier.fillMaxWidth(),
    date = state.value,
    label = stringResource(R.string.driving_license_date),
    onDateChange = { onValueChange(state, it) },
)

/**
 * Shared body of every text field here. The state must hold a String? value, and any error type
 * fits, since only whether the error is null matters. The same holder is passed back with each
 * edit, so one callback can serve several fields and tell them apart by holder.
 */
@Composable
private fun StateTextField(
    state: ValueErrorHolder<String?, *>,
    label: String,
    hint: String,
    error: String,
    onValueChange: (ValueErrorHolder<*, *>, Any?) -> Unit,
    imeAction: ImeAction,
    keyboardType: KeyboardType = KeyboardType.Text,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.Words,
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    // A null value shows as an empty field, and edits always send text, never null. The error text
    // is fixed per field; state.error only decides whether it is flagged. Both the wrapper and the
    // inner field take isError from the same check, so they always agree.
    TextFieldWithError(
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        error = { Text(error) },
        isError = state.error != null,
        leoTextField = {
            LeoTextField(
                value = state.value ?: "",
                onValueChange = { onValueChange(state, it) },
                modifier = Modifier.fillMaxWidth(),
                keyboardOptions = KeyboardOptions(
                    capitalization = capitalization,
                    keyboardType = keyboardType,
                    imeAction = imeAction,
                ),
                visualTransformation = visualTransformation,
                placeholder = { Text(hint) },
                isError = state.error != null,
                singleLine = true,
            )
        },
    )
}
