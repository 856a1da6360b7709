/*
 * Renders a location form page from a LocationViewState: a title, an optional country picker, a
 * town field and a fixed map preview, with a primary button in the footer and an error toast.
 * State flows down from viewState, and each user action goes back up through a callback parameter,
 * so the page keeps no state of its own. Two private helpers build the labelled fields. The town
 * field becomes a picker or free text depending on the country and on showCountryField.
 */
package app.form

import app.address.form.AddressFieldValue
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.map.LeoMapView
import app.subscription.search2.SearchViewContext
import app.dialog5.LoadingButton
import datefield.TextFieldLayout as LeoLabeledField
import datefield.TextField as LeoTextField
import datefield.ClickableTextField as LeoTextFieldSelect
import app.checkbox.ErrorToastMessage
import app.checkbox.LeoScrollableContentPage
import app.checkbox.ScrollMode
import app.checkbox.ShowToastEffect
import app.checkbox.titleText
import location2.Country
import location2.LocationViewState

/**
 * Builds a single-line labelled text input; a null stringField value shows as empty text with the
 * placeholder, and each edit is handed to onValueChange.
 */
@Composable
private fun editableStringField(
    modifier: Modifier = Modifier,
    stringField: AddressFieldValue,
    @StringRes labelResource: Int,
    @StringRes placeholderResource: Int,
    onValueChange: (String) -> Unit,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions
) {
    val labelStr = stringResource(labelResource)
    val placeHolderStr = stringResource(placeholderResource)
    LeoLabeledField(
        modifier = modifier,
        label = { Text(labelStr) },
        leoTextField = {
            LeoTextField(
                value = stringField.value ?: "",
                onValueChange = onValueChange,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                placeholder = {
                    Text(placeHolderStr)
                },
                singleLine = true
            )
        }
    )
}

/**
 * Builds a labelled read-only field that does not edit text itself; a click sends a
 * SearchViewContext with the label, placeholder and current value (empty when null) to
 * onFieldClick.
 */
@Composable
private fun selectableStringField(
    modifier: Modifier = Modifier,
    stringField: AddressFieldValue,
    @StringRes labelResource: Int,
    @StringRes placeholderResource: Int,
    onFieldClick: (SearchViewContext) -> Unit,
) {
    // Both strings are resolved here because stringResource can only run in composable scope, and
    // the onClick lambda below reuses them.
    val labelStr = stringResource(labelResource)
    val placeHolderStr = stringResource(placeholderResource)
    LeoLabeledField(
        modifier = modifier,
        label = { Text(labelStr) },
        leoTextField = {
            LeoTextFieldSelect(
                value = stringField.value ?: "",
                onClick = {
                    onFieldClick(
                        SearchViewContext(
                            labelStr,
                            1,
                            placeHolderStr,
                            stringField.value ?: ""
                        )
                    )
                },
                placeholder = {
                    Text(placeHolderStr)
                },
                trailingIcon = {}
            )
        }
    )
}

/**
 * The null-safe calls make a null country or null alpha2Code give false, and lowercase() lets "FR"
 * match as well as "fr".
 */
private fun Country?.isFrench(): Boolean {
    return this?.alpha2Code?.lowercase() == "fr"  //fr
}

@Composable
fun scrollablePage(
    viewState: LocationViewState,
    showCountryField: Boolean,
    primaryButtonClicked: () -> Unit = {},
    selectFieldClicked: (SearchViewContext) -> Unit = {},
    editFieldClicked: (SearchViewContext) -> Unit = {},
    clickedothernew: (String) -> Unit = {},   //called when text changed
    secondaryButtonClicked: () -> Unit = {}
) {
    // Captured in composable scope because the onDone lambda below cannot read composition locals.
    val focusManager = LocalFocusManager.current
    // The primary button is enabled only while viewState.isValid holds, and secondaryButtonClicked
    // is passed as the toast's onDisplayed callback when viewState.error is set.
    LeoScrollableContentPage(
        modifier = Modifier.fillMaxHeight(),
        footer = {
            LoadingButton(
                modifier = Modifier.testTag("primary_button"),
                buttonText = stringResource(2131952933),
                enabled = viewState.isValid,
                onClick = primaryButtonClicked,
            )
        },
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        horizontalPadding = 0.dp,
        toast = {
            ShowToastEffect(
                visible = viewState.error,
                onDisplayed = secondaryButtonClicked,
                content = { ErrorToastMessage() }
            )
        }
    ) {
        titleText(horizontalPadding = 0.dp, text = stringResource(viewState.viewData.title))

        Spacer(Modifier.height(20.dp))
        // The country name is wrapped as Valid even when null, so a missing country shows as an
        // empty picker; its clicks go to editFieldClicked, not selectFieldClicked.
        if (showCountryField) {
            selectableStringField(
                Modifier.fillMaxWidth(),
                AddressFieldValue.Valid(viewState.viewData.country?.name),
                2131955431,
                2131955430,
                onFieldClick = editFieldClicked,
            )
            Spacer(Modifier.height(20.dp))
        }

        // The town is a picker when the country is French or the country field is hidden,
        // otherwise free text. With showCountryField true and alpha2Code "DE", the editable field
        // is shown; with showCountryField false, the picker is shown whatever the country.
        if (viewState.viewData.country.isFrench() || !showCountryField) {
            selectableStringField(
                Modifier.fillMaxWidth(),
                AddressFieldValue.Valid(viewState.viewData.address?.town),
                2131955409,
                2131955408,
                onFieldClick = selectFieldClicked
            )
        } else {
            // Typed town text goes to clickedothernew. The Done key calls clearFocus(true), which
            // forces the focus off the field and closes the keyboard.
            editableStringField(
                Modifier.fillMaxWidth(),
                AddressFieldValue.Valid(viewState.viewData.address?.town),
                2131955409,
                2131955408,
                clickedothernew,
                keyboardOptions = KeyboardOptions.Default.copy(
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = {
                    focusManager.clearFocus(true)
                })
            )
        }

        Spacer(Modifier.height(35.dp))
        // The box keeps its 160 dp height and rounded clip even when there is no location, so the
        // layout does not shift when a location arrives.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(160.dp)
                .clip(RoundedCornerShape(15.dp))
        ) {
            // The map is only a static preview: scrolling, zooming and the user-location marker
            // are all turned off.
            viewState.viewData.location?.let { geoPoint ->
                LeoMapView(
                    modifier = Modifier.fillMaxSize(),
                    latitude = geoPoint.latitude,
                    longitude = geoPoint.longitude,
                    scrollEnabled = false,
                    zoomEnabled = false,
                    showUserLocation = false,
                )
            }
        }
    }
}
