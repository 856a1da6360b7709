/*
 * Builds a styled single text field by wrapping BasicTextField in the outlined Material decoration
 * box, then offers variants and layouts built on it. TextField is the core: it sizes and clips the
 * field, paints its background and draws placeholder, icons and border through the decoration box.
 * SimpleTextField and ClickableTextField only fix some of TextField's arguments, one adding a
 * search or clear icon and the other turning the field into a click target that cannot be edited.
 * TextFieldWithError hands its slots to TextFieldLayout, which stacks an optional label, the field
 * and an optional error in a column.
 */
package datefield

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import designsystem.R
import app.theme.AppColors
import app.theme.Typography as AppTypography

/**
 * The field always fills the available width and has a fixed height, 48dp unless changed; text
 * colour comes from textStyle, while the cursor, background, placeholder and border colours come
 * from colors.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
public fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    textStyle: TextStyle = AppTextFieldDefaults.textStyle,
    height: Dp = 48.dp,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    placeholder: (@Composable BoxScope.() -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    shape: Shape = RoundedCornerShape(10.dp),
    borderThickness: Dp = 1.dp,
    singleLine: Boolean = false,
    colors: TextFieldColors = AppTextFieldDefaults.colors(enabled = enabled),
    contentPadding: PaddingValues = TextFieldDefaults.outlinedTextFieldPadding(top = 13.dp, bottom = 13.dp),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // This is null where no software keyboard controller is available, and the safe call below
    // then skips showing the keyboard.
    val keyboardController = LocalSoftwareKeyboardController.current
    // The caller's modifier is applied first, and the clip comes after the size, so clipping uses
    // the field's final bounds.
    val clippedModifier = modifier.fillMaxWidth().height(height).clip(shape)
    // The click handler is added only when onClick is given, and after the clip, so its touch area
    // follows the field's shape; gaining focus opens the software keyboard, even when the field is
    // read-only.
    val fieldModifier = (onClick?.let { clippedModifier.clickable { onClick() } } ?: clippedModifier)
        .background(colors.backgroundColor(enabled).value)
        .onFocusChanged { focusState ->
            if (focusState.isFocused) keyboardController?.show()
        }
    // The decoration box gets VisualTransformation.None, so whether the placeholder shows depends
    // on the raw value; the same borderThickness is passed for focused and unfocused borders, so
    // focus changes the border colour but not its width.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = fieldModifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(colors.cursorColor(isError).value),
        decorationBox = { innerTextField ->
            TextFieldDefaults.OutlinedTextFieldDecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                // The placeholder is drawn in the field's text style, tinted with the placeholder colour.
                placeholder = {
                    Box(Modifier.fillMaxSize()) {
                        // Content inside the placeholder that reads LocalTextStyle gets textStyle
                        // with only its colour replaced.
                        CompositionLocalProvider(
                            LocalTextStyle provides textStyle.copy(color = colors.placeholderColor(enabled).value)
                        ) {
                            // When no placeholder is given, this draws nothing and the Box stays
                            // empty; otherwise the slot runs with this Box as receiver, so it can
                            // align itself inside the full-size box.
                            placeholder?.invoke(this)
                        }
                    }
                },
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                colors = colors,
                contentPadding = contentPadding,
                border = {
                    TextFieldDefaults.BorderBox(
                        enabled,
                        isError,
                        interactionSource,
                        colors,
                        shape,
                        borderThickness,
                        borderThickness,
                    )
                },
            )
        },
    )
}

/**
 * Every argument it does not pass keeps TextField's default, such as the 48dp height, the rounded
 * shape and the enabled state.
 */
@Composable
public fun SimpleTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    singleLine: Boolean = false,
    placeholder: (@Composable BoxScope.() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
) {
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        keyboardOptions = keyboardOptions,
        placeholder = placeholder,
        // Shows a clear button once the field holds text.
        trailingIcon = {
            val iconModifier = Modifier.size(24.dp)
            if (value.isEmpty()) {
                // While the value is empty the search icon is only decorative: it has no content
                // description and no click handler.
                Icon(painterResource(R.drawable.ic_search), contentDescription = null, modifier = iconModifier)
            } else {
                // Tapping clear only reports an empty string through onValueChange; the caller
                // must store it as the new value before this branch switches back to the search
                // icon.
                Icon(
                    painterResource(R.drawable.ic_clear),
                    contentDescription = stringResource(R.string.clear),
                    modifier = iconModifier.clickable { onValueChange("") },
                )
            }
        },
        singleLine = singleLine,
    )
}

/**
 * Typed text is never accepted, because onValueChange is a no-op, so value changes only when the
 * caller changes it, typically in response to onClick.
 */
@Composable
public fun ClickableTextField(
    value: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    placeholder: (@Composable BoxScope.() -> Unit)? = null,
    trailingIcon: @Composable () -> Unit = { Icon(Icons.Default.ArrowDropDown, contentDescription = null) },
) {
    // The field itself is disabled; the colours keep it looking like an enabled one.
    val colors = AppTextFieldDefaults.colors(
        enabled = true,
        disabledTextColor = AppTextFieldDefaults.textColor,
        disabledBorderColor = AppTextFieldDefaults.borderColor,
        disabledTrailingIconColor = AppTextFieldDefaults.iconColor,
        disabledPlaceholderColor = AppTextFieldDefaults.placeholderColor,
    )
    // With enabled set to false the inner field does not take focus or edit text, and the
    // clickable modifier added by TextField from onClick handles the taps; the colours set above
    // stand in for the disabled ones, so the field does not look greyed out.
    TextField(
        value = value,
        onValueChange = {},
        modifier = modifier,
        onClick = onClick,
        enabled = false,
        keyboardOptions = keyboardOptions,
        placeholder = placeholder,
        trailingIcon = trailingIcon,
        colors = colors,
    )
}

/**
 * Lays out [leoTextField] with an optional label above it and an error slot below it.
 * The error slot is always laid out; its content is only shown while [isError] is set.
 */
@Composable
public fun TextFieldWithError(
    modifier: Modifier = Modifier,
    label: (@Composable () -> Unit)? = null,
    labelStartPadding: Dp = 12.dp,
    leoTextField: @Composable () -> Unit,
    error: @Composable () -> Unit,
    isError: Boolean,
    errorStartPadding: Dp = 10.dp,
    spacing: Dp = 8.dp,
) {
    // The error lambda passed here is never null, so TextFieldLayout always adds the spacer before
    // it; with the default 8dp spacing, the field is followed by an 8dp gap even when there is no
    // error.
    TextFieldLayout(
        modifier,
        label,
        labelStartPadding,
        leoTextField,
        { if (isError) error() },
        errorStartPadding,
        spacing,
    )
}

/**
 * Unlike TextFieldWithError, this omits the error spacer and row entirely when error is null, so
 * the column ends right at the field.
 */
@Composable
public fun TextFieldLayout(
    modifier: Modifier = Modifier,
    label: (@Composable () -> Unit)? = null,
    labelStartPadding: Dp = 12.dp,
    leoTextField: @Composable () -> Unit,
    error: (@Composable () -> Unit)? = null,
    errorStartPadding: Dp = 10.dp,
    spacing: Dp = 8.dp,
) {
    Column(modifier) {
        // The label row and the gap below it are added only together, so a field with no label
        // starts at the top of the column.
        if (label != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Spacer(Modifier.width(labelStartPadding))
                // The label slot reads the app's label style and label colour through
                // LocalTextStyle.
                CompositionLocalProvider(
                    LocalTextStyle provides AppTypography.labelStyle.copy(color = AppColors.label)
                ) {
                    label()
                }
            }
            Spacer(Modifier.height(spacing))
        }
        // The field is centred horizontally, which only shows when it is narrower than the column.
        Box(Modifier.align(Alignment.CenterHorizontally)) {
            leoTextField()
        }
        if (error != null) {
            Spacer(Modifier.height(spacing))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Spacer(Modifier.width(errorStartPadding))
                // The error slot reads the app's error style and error colour through
                // LocalTextStyle, set up the same way as the label.
                CompositionLocalProvider(
                    LocalTextStyle provides AppTypography.errorStyle.copy(color = AppColors.error)
                ) {
                    error()
                }
            }
        }
    }
}
