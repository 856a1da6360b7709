package app.domain

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import datefield.TextField as LeoTextField
import datefield.TextFieldWithError
import fr.melrovik.app.R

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

@Composable
private fun StateTextField(
    state: ValueErrorHolder<String?, *>,
    label: String,
    hint: String,
    error: String,
    onValueChange: (ValueErrorHolder<*, *>, Any?) -> Unit,
    imeAction: ImeAction,
) {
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
                    capitalization = KeyboardCapitalization.Words,
                    keyboardType = KeyboardType.Text,
                    imeAction = imeAction,
                ),
                placeholder = { Text(hint) },
                isError = state.error != null,
                singleLine = true,
            )
        },
    )
}
