/*
 * Holds the composable lambdas that fill ConfirmDialog's slots, plus a preview lambda that renders
 * that dialog. The header shows the dialog icon at 110 dp. The content stacks a headline, a body
 * text and a card in a scrollable column, and the card wraps the button-text lambda.
 */
package app.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import app.checkbox.AppText
import app.dialog7.ShowDialogIcon
import app.theme.Typography
import app.ui.cardselect.ContentWidgets.cardWithDefaults

object DialogComposables {

    // Slot contents shared by ConfirmDialog
    val titleLambda: @Composable ColumnScope.() -> Unit = { ShowDialogIcon(110.dp) }
    /**
     * Holds only the text, which contentLambda passes to the card as its content.
     */
    val buttonLambda: @Composable () -> Unit = { AppText(text = stringResource(id = 2131952237)) }
    val contentLambda: @Composable BoxScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Both texts are centred across the full width, with the headline above the body.
            AppText(
                text = stringResource(id = 2131952239),
                style = Typography.headlineSmall,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
            )
            AppText(
                text = stringResource(id = 2131952238),
                style = Typography.bodyLarge,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
            )
            cardWithDefaults(content = buttonLambda)
        }
    }
    /**
     * Renders the dialog with all of its default no-op callbacks.
     */
    val previewLambda: @Composable () -> Unit = { ConfirmDialog() }
}
