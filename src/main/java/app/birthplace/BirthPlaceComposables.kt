/*
 * Builds the birth place form: a title, a read-only country field, a city field and, in SEARCH
 * mode only, a ZIP code field, with a continue button in the footer. The form keeps no state of
 * its own. Every value it shows comes from the view state passed in, and every user action goes
 * back out through the callbacks, so the caller owns all updates. The country field, and the city
 * field in SEARCH mode, turn gaining focus into a click callback through a focus-keyed effect,
 * which lets a read-only field open a picker. The continue button is enabled only while the view
 * state reports isValid.
 */
package app.birthplace

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import birthplace.state.BirthPlaceInputMode
import birthplace.state.SBirthPlaceViewState as BirthPlaceViewState
import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter
import app.checkbox.titleText
import app.dialog5.displayButtons as DialogButtons
import datefield.TextField
import datefield.TextFieldLayout
import fr.melrovik.app.R

/**
 * A null city or ZIP code is shown as an empty string, so each text field always has a value to
 * display.
 */
@Composable
fun birthPlaceForm(
    viewState: BirthPlaceViewState,
    onCountryClick: () -> Unit,
    onCityClick: () -> Unit,
    onCityChange: (String) -> Unit,
    onZipCodeChange: (String) -> Unit,
    onContinueClick: () -> Unit
) {
    ScrollWithFooter(
        modifier = Modifier.fillMaxSize(),
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        horizontalPadding = 0.dp,
        scrollableContent = {
            titleText(
                horizontalPadding = 0.dp,
                text = stringResource(R.string.app_details_where_were_you_born_title)
            )

            Spacer(Modifier.height(30.dp))

            /**
             * Country text field
             */
            CountryField(
                countryName = viewState.countryName,
                onClick = onCountryClick
            )

            Spacer(Modifier.height(30.dp))

            /**
             * City text field - allows both search and manual input
             */
            CityField(
                cityLabel = viewState.city ?: "",
                inputMode = viewState.inputMode,
                onClick = onCityClick,
                onValueChange = onCityChange
            )

            /**
             * ZIP Code field - only shown when input mode is SEARCH
             */
            if (viewState.inputMode == BirthPlaceInputMode.SEARCH) {
                // This spacer sits inside the SEARCH branch, so no leftover gap stays under the
                // city field when the ZIP code field is hidden in MANUAL mode.
                Spacer(Modifier.height(30.dp))
                ZipCodeField(
                    value = viewState.zipCode ?: "",
                    isError = viewState.zipCodeError,
                    onValueChange = onZipCodeChange
                )
            }
        },
        footer = {
            DialogButtons(
                primaryText = stringResource(R.string.app_details_next),
                primaryEnabled = viewState.isValid,
                onPrimaryClick = onContinueClick
            )
        }
    )
}


/**
 * In SEARCH mode the field is read-only and focusing it calls onClick. In MANUAL mode typing is
 * passed to onValueChange, and focus does nothing because isFocused is forced to false.
 */
@Composable
private fun CityField(
    cityLabel: String,
    inputMode: BirthPlaceInputMode,
    onClick: () -> Unit,
    onValueChange: (String) -> Unit,
) {
    // The source is remembered so the same instance survives recompositions; the text field and
    // the focus collector must share it for focus to be observed.
    val interactionSource = remember { MutableInteractionSource() }
    val isSearchMode = inputMode == BirthPlaceInputMode.SEARCH
    // In SEARCH mode, focusing the field opens the city search
    val isFocused = isSearchMode && interactionSource.collectIsFocusedAsState().value

    // This runs as an effect keyed on focus, so onClick fires once each time the field gains
    // focus rather than on every recomposition.
    LaunchedEffect(isFocused) {
        // Losing focus also restarts the effect with false, and this check makes that pass do
        // nothing. While the field stays focused the key does not change, so onClick is not
        // repeated.
        if (isFocused) {
            onClick()
        }
    }

    TextFieldLayout(
        modifier = Modifier.fillMaxWidth(),
        label = { Text(text = stringResource(R.string.app_details_city_label)) },
        leoTextField = {
            TextField(
                value = cityLabel,
                onValueChange = {
                    // Allow manual input only in MANUAL mode
                    if (inputMode == BirthPlaceInputMode.MANUAL) {
                        // In SEARCH mode edits are dropped, so the shown text changes only when
                        // the view state's city changes.
                        onValueChange(it)
                    }
                },
                readOnly = isSearchMode, // Only readonly in SEARCH mode
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words),
                placeholder = {
                    Text(
                        text = stringResource(R.string.app_details_city_birth_hint),
                    )
                },
                enabled = true,
                interactionSource = interactionSource
            )
        }
    )
}

/**
 * The field is always read-only and its value comes only from countryName. Unlike the city field,
 * focus here calls onClick in both input modes.
 */
@Composable
private fun CountryField(
    countryName: String,
    onClick: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    // This value is not gated by input mode, so the effect below runs whenever the field gains
    // focus.
    val isFocused = interactionSource.collectIsFocusedAsState().value

    LaunchedEffect(isFocused) {
        if (isFocused) {
            onClick()
        }
    }

    TextFieldLayout(
        modifier = Modifier.fillMaxWidth(),
        label = { Text(text = stringResource(R.string.app_details_country_label)) },
        leoTextField = {
            TextField(
                value = countryName,
                // Read-only field; the country is picked through onClick
                onValueChange = { newValue ->
                },
                readOnly = true,
                enabled = true,
                interactionSource = interactionSource,
            )
        }
    )
}

@Composable
private fun ZipCodeField(
    value: String,
    isError: Boolean,
    onValueChange: (String) -> Unit
) {
    // Each edit is cut to its first five characters before it reaches the callback. For example,
    // pasting 750123 sends 75012.
    TextFieldLayout(
        modifier = Modifier.fillMaxWidth(),
        label = { Text(text = stringResource(R.string.app_details_zip_code_label)) },
        leoTextField = {
            TextField(
                value = value,
                // ZIP codes are limited to five characters
                onValueChange = { onValueChange(it.take(5)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                placeholder = {},
                isError = isError,
                enabled = true,
            )
        },
        error = {
            if (isError) {
                // When isError is false the error slot receives empty content, so no message is
                // drawn.
                Text(
                    text = stringResource(R.string.app_details_zip_code_error)
                )
            }
        }
    )
}
