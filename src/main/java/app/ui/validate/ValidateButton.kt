/*
 * Shows a footer holding one primary validate button that calls onValidateClick.
 */
package app.ui.validate

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter
import app.dialog5.displayButtons as DialogButtons
import fr.melrovik.app.R

@Composable
internal fun ValidateButton(onValidateClick : () -> Unit) {
	// The scroll area gets no content and no horizontal padding, so the footer alone carries the
	// button.
	ScrollWithFooter(
        footer = { DialogButtons(primaryText = stringResource(R.string.billExplain_cta_validate), onPrimaryClick = onValidateClick) },
		scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
		horizontalPadding = 0.dp,
		scrollableContent = {}
	)
}
