/*
 * Renders a full-width card with a markdown title, a subtitle and a secondary button beside an
 * illustration. Taps on the card and taps on the button take separate paths. The debounced card
 * click only sends a memo click event through the optional event handler. The caller's onClick is
 * wired solely to the button, so a card tap never runs it.
 */
package app.claims.ui3

import analytics.EventHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog5.loadingButtonSecondary
import clicks.debouncedClickable
import app.checkbox.markdownLabel
import app.markdown.MarkdownRenderer.TextOption.TextOptionColor
import app.markdown.MarkdownToken
import clickable.zones.testTag
import app.theme.AppColors
import app.theme.AppTheme
import app.theme.Dimens
import app.theme.Typography
import app.tracking2.ClickEvent as TrackerCase
import app.ui.cardselect.ContentWidgets
import fr.melrovik.app.R

@Composable
fun MemoButton(
    onClick: () -> Unit,
    eventHandler: EventHandler?
) {
    // Only reports the memo click event. When eventHandler is null this lambda does nothing, yet
    // the card itself stays clickable.
    val clickHandler: () -> Unit = {
        eventHandler?.track(TrackerCase.FACTORY.memoClickEvent())
    }

    ContentWidgets.card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .debouncedClickable(
                onClick = clickHandler
            ),
        containerColor = AppColors.cardBackground,
        content = {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Weight 1 gives the text column all the width left after the fixed 84 dp image,
                // so long strings wrap instead of pushing the image off the card.
                Column(
                    modifier = Modifier
                        .padding(Dimens.contentPadding)
                        .weight(1f)
                ) {
                    // The title gets a headline style, and the configure block colours italic and
                    // code spans. The subtitle below uses the renderer's defaults.
                    markdownLabel(
                        text = stringResource(R.string.cb_titleNameCopy),
                        style = Typography.headlineLarge,
                        configure = {
                            // Italic and code spans get their own colors
                            addOption(MarkdownToken.Italic, TextOptionColor(AppTheme.colors.accent))
                            addOption(MarkdownToken.Code, TextOptionColor(AppColors.highlightBackground))
                        }
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    markdownLabel(
                        text = stringResource(R.string.cb_titleNameSubCopy)
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                    // This button is the only path to the caller's onClick. The test tag lets UI
                    // tests locate it.
                    loadingButtonSecondary(
                        modifier = Modifier.testTag("memo_button"),
                        text = stringResource(R.string.cb_btnCopy),
                        onClick = onClick
                    )
                }
                // The image is decorative, so it has no content description. It is centred
                // vertically within the row, next to the text column.
                Image(
                    painter = painterResource(id = R.drawable.chatbot),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .width(84.dp)
                )
            }
        }
    )
}
