/*
 * Lays out the reason screen as a full-height column: a title, a text field that takes the
 * leftover space, a spacer, and a done button padded at the bottom. Edits and taps go only to the
 * optional callbacks. The field's value is read from reason on every composition, so what it shows
 * depends entirely on what the caller passes back.
 */
package app.reason3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import app.checkbox.titleText
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.loadingButtonPrimary
import app.theme.AppColors
import datefield.TextField
import fr.melrovik.app.R

/**
 * A stateless reason form: the caller owns the text and whether it may be sent (the button
 * enabled). Every parameter has a default, so the preview can render it with no arguments.
 */
@Composable
fun ReasonInputField(
    reason: String? = null,
    enabled: Boolean = false,
    onValueChange: ((String) -> Unit)? = null,
    onSubmit: (() -> Unit)? = null,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AppColors.palette13),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        titleText(
            text = stringResource(R.string.reason_reason_title_info),
        )
        TextField(
            value = reason ?: "",
            onValueChange = { onValueChange?.invoke(it) },
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                autoCorrect = false
            ),
            placeholder = ReasonScreenSingletons.reasonFieldLambda,
        )
        Spacer(modifier = Modifier.height(20.dp))
        loadingButtonPrimary(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(
                    bottom = 24.dp
                ),
            text = stringResource(R.string.action_bar_done),
            enabled = enabled,
            colors = ButtonDefaults.iconColors(),
            onClick = { onSubmit?.invoke() },
        )
    }
}
