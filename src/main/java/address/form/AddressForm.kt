/*
 * Shows an address form as a Compose column of fields spaced 20 dp apart. The street field is
 * read-only, and clicking it calls onAddressChange with a SearchViewContext holding the field's
 * title, hint, text input type and current street. The additional, zip code and city fields appear
 * only in FullAddress mode. Each of them edits in place and reports every change to onChange,
 * tagged with its AddressField. Every field goes through AddressFieldLayout, so an Error value
 * shows its message under any field, the street included.
 */
package address.form

import android.text.InputType
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.address.form.AddressField
import app.address.form.AddressFieldValue
import app.address.form.AddressFormMode
import app.address.form.AddressFormViewData
import app.subscription.search2.SearchViewContext
import datefield.ClickableTextField
import datefield.TextField
import datefield.TextFieldLayout
import fr.melrovik.app.R

/**
 * The street field opens the address search (onAddressChange); in FullAddress mode the additional,
 * zip code and city fields are edited in place and each change reaches onChange with its field.
 */
@Composable
fun AddressForm(
    viewData: AddressFormViewData,
    modifier: Modifier = Modifier,
    onAddressChange: (SearchViewContext) -> Unit = {},
    onChange: (String, AddressField) -> Unit = { _, _ -> },
) {
    // The title and hint are read once and shared between the street field's label and placeholder
    // and the search context. The search therefore opens with the same wording as the form.
    val title = stringResource(R.string.address)
    val hint = stringResource(R.string.enter_your_address)
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(20.dp)) {
        AddressFieldLayout(viewData.address, title) {
            // A null street shows as empty, and it is also passed to the search as an empty
            // string.
            ClickableTextField(
                value = viewData.address.value ?: "",
                onClick = { onAddressChange(SearchViewContext(title, InputType.TYPE_CLASS_TEXT, hint, viewData.address.value ?: "")) },
                placeholder = { Text(hint) },
                trailingIcon = {},
            )
        }
        // In any other mode only the street field shows, and onChange is never called.
        if (viewData.inputState == AddressFormMode.FullAddress) {
            EditableAddressField(viewData.additional, stringResource(R.string.additional), KeyboardType.Text) { onChange(it, AddressField.Additional) }
            // The zip code gets a number keyboard; the other fields use the text keyboard.
            EditableAddressField(viewData.zipCode, stringResource(R.string.zip_code), KeyboardType.Number) { onChange(it, AddressField.ZipCode) }
            EditableAddressField(viewData.city, stringResource(R.string.city), KeyboardType.Text) { onChange(it, AddressField.City) }
        }
    }
}

@Composable
private fun EditableAddressField(field: AddressFieldValue, label: String, keyboardType: KeyboardType, onValueChange: (String) -> Unit) =
    AddressFieldLayout(field, label) {
        // The field shows whatever viewData holds and only reports edits, so typed text appears
        // once the caller feeds it back. Single line with the Next action means the keyboard
        // offers Next instead of a newline.
        TextField(
            value = field.value ?: "",
            onValueChange = onValueChange,
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = keyboardType, imeAction = ImeAction.Next),
            placeholder = { Text(label) },
            singleLine = true,
        )
    }

/**
 * An Error value shows its message under the field.
 */
@Composable
private fun AddressFieldLayout(field: AddressFieldValue, label: String, textField: @Composable () -> Unit) =
    TextFieldLayout(
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        leoTextField = textField,
        error = (field as? AddressFieldValue.Error)?.let { { Text(stringResource(it.errorMessage)) } },
    )
