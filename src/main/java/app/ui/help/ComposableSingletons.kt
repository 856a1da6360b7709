/*
 * Holds the composable lambdas for the help page. They cover a centered, padded title, a column
 * body and a lambda that renders ScrollableContentPage. The body has opening markdown text, four
 * icon rows and closing markdown info text, separated by fixed spacers.
 */
package app.ui.help

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.checkbox.markdownLabel
import app.theme.Dimens
import app.theme.Typography

/**
 * Composable lambdas shared by the help screen: its header, its scrollable content and the full page.
 */
internal object ComposableSingletons {
  /**
   * The title is read from string resources during composition, so it follows the current locale
   * and configuration.
   */
  internal val headerContent: @Composable () -> Unit = {
    val title = stringResource(R.string.help_fragment_title_text)
    Text(
      modifier = Modifier.padding(horizontal = Dimens.contentPadding),
      text = title,
      textAlign = TextAlign.Center,
    )
  }

  /**
   * The receiver is ColumnScope, so this lambda must be invoked from inside a Column. Spacers put
   * 20 dp before and between the icon rows and 30 dp before the closing info text.
   */
  internal val scrollableContent: @Composable ColumnScope.() -> Unit = {
    val bodyText = stringResource(R.string.help_fragment_body_text)
    markdownLabel(text = bodyText, style = Typography.bodyMedium)
    Spacer(modifier = Modifier.height(20.dp))
    IconLabelRow(icon = R.drawable.tabler_icon_phone, label = R.string.help_fragment_phone_title_text)
    Spacer(modifier = Modifier.height(20.dp))
    IconLabelRow(icon = R.drawable.tabler_icon_mail, label = R.string.help_fragment_mail_title_text)
    Spacer(modifier = Modifier.height(20.dp))
    IconLabelRow(icon = R.drawable.tabler_icon_message_2, label = R.string.help_fragment_chat_title_text)
    Spacer(modifier = Modifier.height(20.dp))
    IconLabelRow(icon = R.drawable.tabler_icon_vocabulary, label = R.string.help_fragment_vocabulary_title_text)
    Spacer(modifier = Modifier.height(30.dp))
    val infoText = stringResource(R.string.help_fragment_additional_info_text)
    markdownLabel(text = infoText, style = Typography.bodyMedium)
  }

  /**
   * Wraps ScrollableContentPage in a no-argument composable so it can be stored and passed around
   * like the other lambdas here.
   */
  internal val icon: @Composable () -> Unit = {
    ScrollableContentPage()
  }
}
