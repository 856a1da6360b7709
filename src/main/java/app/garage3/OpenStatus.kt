/*
 * Shows a one-line markdown message telling whether the garage is open. The open or closed word is
 * inserted into a shared format string, and only that word is drawn in the status color.
 */
package app.garage3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.checkbox.markdownLabel as LeoTextMarkdown
import app.markdown.MarkdownRenderer
import app.markdown.MarkdownToken
import app.markdown2.code
import app.theme.AppColors
import app.theme.Typography
import fr.melrovik.app.R

@Composable
fun OpenStatus(
    modifier: Modifier = Modifier,
    isOpen: Boolean
) {
    // The status color is palette02 when open and palette28 when closed. The rest of the message
    // always uses palette06.
    val color = when {
        isOpen -> AppColors.palette02
        else -> AppColors.palette28
    }

    // The status word goes through code() before it is put into the open_status string. The
    // configure step below colors Code tokens.
    val message = stringResource(
        R.string.open_status,
        when {
            isOpen -> stringResource(R.string.open_now).code()
            else -> stringResource(R.string.closed_now).code()
        }
    )

    LeoTextMarkdown(
        modifier = modifier,
        text = message,
        style = Typography.bodyLarge,
        textAlign = TextAlign.Start,
        color = AppColors.palette06,
        configure = remember(color) { { applyStatusColor(color, this) } }
    )
}

/**
 * Adds a color option for Code tokens to the renderer. This colors the status word and leaves the
 * plain text as it is.
 */
private fun applyStatusColor(color: Color, renderer: MarkdownRenderer) {
    renderer.addOption(MarkdownToken.Code, MarkdownRenderer.TextOption.TextOptionColor(color))
}
