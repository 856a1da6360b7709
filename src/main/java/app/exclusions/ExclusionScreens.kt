/*
 * Builds the exclusion entry screen, where VelreNo lays out a description and a text field as
 * scrollable content with cancel and add buttons in a footer, all driven by one
 * PromoCodeViewState. The field is disabled while loading, and it shows an error whenever
 * viewData.error holds a string resource id. Edits leave only through onUpdate, and the screen
 * keeps no state of its own, so typed text appears only once the caller passes back an updated
 * state.
 */
package app.exclusions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollWithFooter
import app.dialog5.displayButtons as DialogButtons
import app.promocode.PromoCodeViewState
import app.theme.AppColors
import app.theme.Typography
import datefield.TextField
import datefield.TextFieldLayout
import fr.melrovik.app.R

/**
 * Wraps the shared TextFieldLayout, where labelId is an error message resource rather than a
 * label, since the label slot always shows the fixed exclusions label. A non-null labelId both
 * marks the field as errored and renders that message in the error slot.
 */
@Composable
private fun ExclusionTextField(
    labelId: Int?,
    value: String,
    isEnabled : Boolean,
    onValueChanged: (String) -> Unit
) {
    // Despite its name this is the focus manager, and the Done action uses it to clear focus from
    // the field.
    val keyboardController = LocalFocusManager.current

    TextFieldLayout(
        label = ExclusionComposables.exclusionsLabel,
        leoTextField = {
            TextField(
                value = value,
                enabled = isEnabled,
                onValueChange = onValueChanged,
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        keyboardController.clearFocus()
                    }
                ),
                placeholder = ExclusionComposables.leoTextFieldContent,
                trailingIcon = when {
                    // An empty value gets no trailing icon; any text adds a 24 dp close icon, and
                    // tapping it sends "" through onValueChanged so the caller clears the code.
                    value.isEmpty() -> null
                    else -> {
                        {
                            Icon(
                                painter = painterResource(id = R.drawable.close),
                                contentDescription = stringResource(id = R.string.cd_eraser),
                                modifier = Modifier
                                    .size(24.dp)
                                    .clickable {
                                        onValueChanged("")
                                    }
                            )
                        }
                    }
                },
                isError = labelId != null,
            )
        },
        error = {
            if(labelId != null){
                Text(
                    text = stringResource(labelId)
                )
            }
        },
    )
}

@Composable
fun VelreNo(
    viewState: PromoCodeViewState,
    onClickCancel: () -> Unit,
    onClickAdd: () -> Unit,
    onUpdate: (String) -> Unit
) {
    // The add button's enabled flag comes from isNullOrBlank, so "" or "   " keep it disabled
    // while "LEO30" enables it. isLoading goes to that button, and its inverse goes to the field,
    // so input is locked while loading.
    ScrollWithFooter(
        verticalArrangement = Arrangement.spacedBy(30.dp, Alignment.Top),
        footer = {
            DialogButtons(
                secondaryText = stringResource(id = R.string.leom_exclude_cancel_button),
                primaryText = stringResource(id = R.string.leom_exclude_ok_button),
                primaryLoading = viewState.isLoading,
                primaryEnabled = viewState.viewData.code.isNullOrBlank().not(),
                onSecondaryClick = onClickCancel,
                onPrimaryClick = onClickAdd,
            )
        },
        scrollableContent = {
            Text(
                text = stringResource(R.string.exclusions_description),
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.palette18,
                textAlign = TextAlign.Center,
                style = Typography.bodyLarge
            )

            Spacer(modifier = Modifier.height(24.dp))
            ExclusionTextField(
                labelId = viewState.viewData.error,
                value = viewState.viewData.code,
                isEnabled = viewState.isLoading.not(),
                onValueChanged = onUpdate
            )
        }
    )
}
