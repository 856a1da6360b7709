/*
 * Renders the rules screen as a centred column that scrolls vertically, with 30 dp between items.
 * It shows a title, a markdown label with the duration filled in, a markdown block whose links
 * report taps through onTextSpanClick, and a closing markdown label. Link styling is a configure
 * lambda applied to the renderer of the clickable block.
 */
package evdevel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.checkbox.markdownLabel
import app.checkbox.markdownText
import app.checkbox.titleText
import app.markdown.MarkdownRenderer
import app.markdown.MarkdownToken
import app.markdown.UrlAnnotator
import app.theme.Typography as AppTypography
import app.theme.Dimens
import fr.melrovik.app.R

@Composable
fun RulesContent(
    duration: Int,
    onTextSpanClick: (String) -> Unit
) {
    // region Markdown styling
    val linkColor = AppTheme.colors.link
    // The lambda is remembered with linkColor as its key, so it keeps the same identity across
    // recompositions and is rebuilt only when the theme's link colour changes. It colours Code
    // tokens in the link colour and installs UrlAnnotator.
    val clickableLinkStyle: (MarkdownRenderer) -> Unit =
        remember(linkColor) {
            { renderer ->
                renderer
                    .addOption(MarkdownToken.Code,
                        MarkdownRenderer.TextOption.TextOptionColor(linkColor))
                    .setAnnotationProcessors(UrlAnnotator)
            }
        }
    // endregion

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(
                horizontal = Dimens.contentPadding,
                vertical = 0.dp
            )
            .padding(bottom = Dimens.contentPadding),
        verticalArrangement = Arrangement.spacedBy(30.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The zero top padding lets the title sit directly under the column, which also has no
        // vertical padding at the top.
        titleText(topPadding = 0.dp, text = stringResource(id = R.string.sponsorship_screen_rules_title))

        // The duration is passed as a format argument to the first body string.
        markdownLabel(text = stringResource(id = R.string.sponsorship_screen_rules_body_1, duration),
            style = AppTypography.titleMedium)

        // Only this block receives the link configuration and the span click callback, so taps in
        // the other bodies never reach onTextSpanClick.
        markdownText(text = stringResource(id = R.string.sponsorship_screen_rules_body_2),
            style = AppTypography.titleMedium,
            configure = clickableLinkStyle,
            onSpanClick = onTextSpanClick)
        markdownLabel(text = stringResource(id = R.string.sponsorship_screen_rules_body_3),
            style = AppTypography.bodyLarge)
    }
}
