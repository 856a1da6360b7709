/*
 * Renders a string as markdown in bodyLarge style, used for the dialog's info line.
 */
package app.ui.dialog2

import androidx.compose.runtime.Composable
import app.checkbox.markdownText
import app.theme.Typography

internal class SubtitleText(private val text: String) {
  @Composable
  fun renderSubtitle() {
    markdownText(text = text, style = Typography.bodyLarge)
  }
}
