/*
 * Renders a help panel from PartnershipHelpViewData: a header with a closeable title bar and a
 * centered title, then an image, a markdown description and a primary button, stacked in a
 * centered, padded column. The single onClick callback is wired to both the title bar's close
 * control and the bottom button, so either one triggers the same action.
 */
package app.partnership

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel as MarkdownLabel
import compose.showSectionHeader
import app.dialog5.LoadingButtonPrimary
import app.partnership.presentation.PartnershipHelpViewData
import app.dialog5.CloseableTitleBar

@Composable
fun PartnershipHelpScreen(
    partnershipHelpViewData: PartnershipHelpViewData,
    onClick: () -> Unit = ::noOp,

    ) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally) {
        // The title resource is resolved twice, once for the title bar and once for the centered
        // label, so both show the same string.
        showSectionHeader(
            icon = {
                CloseableTitleBar(
                    onClickClose = onClick,
                    closeableTitle = stringResource(partnershipHelpViewData.title)
                )
            },
            title = {
                MarkdownLabel(
                    text = stringResource(partnershipHelpViewData.title),
                    textAlign = TextAlign.Center
                )
            }
        )

        Spacer(modifier = Modifier.height(30.dp))

        // A null contentDescription marks the image as decorative for accessibility services.
        Image(
            painter = painterResource(partnershipHelpViewData.image),
            contentDescription = null
        )

        Spacer(modifier = Modifier.height(30.dp))

        MarkdownLabel(
            text = (stringResource(partnershipHelpViewData.description))
        )

        Spacer(modifier = Modifier.height(20.dp))

        LoadingButtonPrimary(
            text = stringResource(partnershipHelpViewData.buttonLabel),
            onClick = onClick)
    }
}

/**
 * Default for onClick so callers can omit it; both controls then do nothing when pressed.
 */
private fun noOp() {
    return
}
