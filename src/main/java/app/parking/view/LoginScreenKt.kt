/*
 * Builds an address form page with an editable address field, an extra-details field, two tappable
 * rows showing zip code and city, and a save button in the footer. loginPage takes every shown
 * value and flag from the AddressFormViewData it receives and reports each edit or tap through its
 * callbacks, so the screen changes only when the caller passes new view data back in. textField
 * and showActionButton both wrap TextFieldLayout: the first gives editable single-line input with
 * a required message, the second shows a read-only value that forwards clicks.
 */
package app.parking.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.checkbox.LeoScrollableContentPage
import app.checkbox.ScrollMode
import app.checkbox.titleText
import datefield.TextField as LeoTextField
import datefield.TextFieldLayout
import app.dialog5.displayButtons as DialogButtons
import app.parking.AddressFormViewData
import fr.melrovik.app.R
import app.theme.AppTheme
import app.theme.Typography

/**
 * Holds no state of its own. The save button is enabled only while viewData.canContinue is true.
 * The zip code row and the city row call the same onActionClick, so the callback alone cannot tell
 * which row was tapped.
 */
@Composable
fun loginPage(
    viewData: AddressFormViewData,
    onPrimaryClick: () -> Unit = {},
    onFirstChange: (String) -> Unit = {},
    onSecondChange: (String) -> Unit = {},
    onActionClick: () -> Unit = {},
) {
    LeoScrollableContentPage(
        modifier = Modifier.fillMaxHeight(),
        footer = {
            DialogButtons(
                primaryText = stringResource(R.string.save),
                primaryEnabled = viewData.canContinue,
                onPrimaryClick = onPrimaryClick
            )
        },
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        horizontalPadding = 0.dp
    ) {
        titleText(horizontalPadding = 0.dp, text = stringResource(R.string.personal_details))
        Spacer(Modifier.height(20.dp))
        // Both fields' keyboard actions use this focus manager: the address field asks it to move
        // focus on, and the extra-details field clears focus with force = true.
        val focusManager = LocalFocusManager.current

        textField(
            value = viewData.address,
            isError = viewData.isAddressInvalid,
            placeholderRes = R.string.please_write_the_address_here,
            labelRes = R.string.address,
            onValueChange = onFirstChange,
            keyboardOptions = KeyboardOptions.Default.copy(
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.moveFocus(androidx.compose.ui.focus.FocusDirection.Next)
                }
            )
        )

        Spacer(Modifier.height(20.dp))

        // This field never shows an error. The trailing empty lambda is passed as supportingText,
        // so the supporting slot is invoked but draws nothing.
        textField(
            value = viewData.additional,
            isError = false,
            placeholderRes = R.string.please_write_the_apartment_here,
            labelRes = R.string.additional,
            onValueChange = onSecondChange,
            keyboardOptions = KeyboardOptions.Default.copy(
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = { focusManager.clearFocus(force = true) }
            )
        ) { }

        Spacer(Modifier.height(20.dp))

        // Zip code gets a fixed 110.dp value width. The city row below leaves width null, so its
        // value fills the rest of the row.
        showActionButton(
            value = viewData.zipCode,
            labelRes = R.string.zip_code,
            width = 110.dp,
            onClick = onActionClick
        )

        Spacer(Modifier.height(20.dp))

        showActionButton(
            value = viewData.city,
            labelRes = R.string.city,
            onClick = onActionClick
        )
    }
}

/**
 * A null value is shown as an empty field. Label and placeholder strings are resolved before
 * TextFieldLayout, and its slot lambdas capture them.
 */
@Composable
private fun textField(
    value: String?,
    isError: Boolean,
    placeholderRes: Int,
    labelRes: Int,
    onValueChange: (String) -> Unit = {},
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    supportingText: (@Composable () -> Unit)? = null
) {
    val placeholder = stringResource(placeholderRes)
    val label = stringResource(labelRes)
    TextFieldLayout(
        modifier = Modifier.fillMaxWidth(),
        label = { Text(text = label) },
        leoTextField = {
            LeoTextField(
                value = value ?: "",
                onValueChange = onValueChange,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                placeholder = { Text(placeholder) },
                isError = isError,
                singleLine = true
            )
        },
        error = {
            Column {
                // The required message appears only when isError is true. supportingText, if
                // given, is still drawn below it, styled as bodySmall in the theme's secondary
                // text color through LocalTextStyle.
                if (isError) Text(
                    text = stringResource(R.string.required),
                )
                CompositionLocalProvider(
                    LocalTextStyle provides Typography.bodySmall.copy(color = AppTheme.colors.textSecondary)
                ) {
                    supportingText?.invoke()
                }
            }
        }
    )
}

/**
 * Shows a value the user cannot type into: the inner field is disabled and read-only with a no-op
 * onValueChange. Taps on the layout reach onClick through its clickable modifier.
 */
@Composable
private fun showActionButton(
    value: String,
    labelRes: Int,
    width: Dp? = null,
    onClick: () -> Unit
) {
    val label = stringResource(labelRes)
    TextFieldLayout(
        modifier = Modifier.clickable { onClick() },
        label = { Text(text = label) },
        leoTextField = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                LeoTextField(
                    value = value,
                    onValueChange = {},
                    modifier = if (width == null) Modifier.weight(1f) else Modifier.width(width),
                    enabled = false,
                    readOnly = true,
                    contentPadding = PaddingValues(vertical = 13.dp)
                )

                // Decorative arrow with no content description. Color.Unspecified applies no tint,
                // so the drawable keeps its own colors.
                Icon(
                    painter = painterResource(id = R.drawable.ic_small_right),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }
        }
    )
}
