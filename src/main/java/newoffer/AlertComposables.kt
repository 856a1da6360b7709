/*
 * Renders the two fixed parts of the no-offer alert: a centered markdown message with 30 dp of
 * padding below it, and a footer bar whose validate and close handlers do nothing.
 */
package newoffer

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel
import fr.melrovik.app.R

object AlertComposables {

    object MessageText {
        @Composable
        fun render() {
            markdownLabel(
                modifier = Modifier.padding(bottom = 30.dp),
                text = stringResource(id = R.string.no_offer_selected_alert_message),
                textAlign = TextAlign.Center
            )
        }
    }

    object ConfirmDialog {
        @Composable
        fun render() {
            offerFooterBar(
                onValidateClick = {  },
                onCloseClick = {  }
            )
        }
    }

    /**
     * These are plain vars, not Compose state, so reassign them before composition to replace a
     * part; until then each slot calls its object's render.
     */
    var messageContent: @Composable () -> Unit = { MessageText.render() }
    var dialogContent: @Composable () -> Unit = { ConfirmDialog.render() }
}
