/*
 * Renders markdown source into styled annotated text using a MarkdownRenderer built from a
 * configure block, then shows it in one of two composables. markdownText uses ClickableText and
 * reports the item of the first annotation under a tap. markdownLabel uses a plain Text with no
 * click handling.
 */
package app.checkbox

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.markdown.MarkdownRenderer
import app.markdown.MarkdownRenderer.TextOption.TextOptionColor
import app.markdown.MarkdownToken
import app.markdown.buildMarkdown

/**
 * The default configure only colours Code tokens with codeColor. Passing another block replaces
 * it, so code spans lose that colour unless the block adds it again.
 */
@Composable
fun markdownText(
  modifier: Modifier = Modifier,
  text: String,
  style: TextStyle = LocalTextStyle.current,
  textAlign: TextAlign = TextAlign.Start,
  color: Color = MaterialTheme.colorScheme.primary,
  codeColor: Color = MaterialTheme.colorScheme.secondary,
  maxLines: Int = Int.MAX_VALUE,
  overflow: TextOverflow = TextOverflow.Clip,
  configure: MarkdownRenderer.() -> Unit = {
    addOption(MarkdownToken.Code, TextOptionColor(codeColor))
  },
  onSpanClick: (String) -> Unit = {},
) {
  // The renderer and the rendered text are rebuilt on every recomposition. The result carries the
  // annotations that the click handler reads.
  val markdownText = buildMarkdown(configure).render(text)
  // Colour and alignment override the values inside style rather than being passed to the text
  // separately.
  val formatStyle = style.copy(
    color = color,
    textAlign = textAlign
  )
  // Forwards the item of the first annotation at the clicked offset
  val onSpanClickHandle = remember(markdownText, onSpanClick) {
    fun(offset: Int) {
      // Taps outside any annotation do nothing. Where annotations overlap, only the first is
      // reported, whatever its tag.
      markdownText.getStringAnnotations(offset, offset).firstOrNull()?.let { annotation ->
        onSpanClick(annotation.item)
      }
    }
  }
  ClickableText(
    text = markdownText,
    modifier = modifier,
    style = formatStyle,
    overflow = overflow,
    maxLines = maxLines,
    onClick = onSpanClickHandle
  )
}

@Composable
fun markdownLabel(
  modifier: Modifier = Modifier,
  text: String,
  style: TextStyle = LocalTextStyle.current,
  textAlign: TextAlign? = null,
  color: Color = LocalContentColor.current,
  codeColor: Color = MaterialTheme.colorScheme.secondary,
  maxLines: Int = Int.MAX_VALUE,
  minLines: Int = 1,
  overflow: TextOverflow = TextOverflow.Clip,
  onTextLayout: (TextLayoutResult) -> Unit = {},
  configure: MarkdownRenderer.() -> Unit = {
    addOption(MarkdownToken.Code, TextOptionColor(codeColor))
  },
) {
  // Unlike markdownText, colour goes straight to Text, and a null textAlign leaves the style's own
  // alignment in effect.
  val markdownText = buildMarkdown(configure).render(text)
  Text(
    text = markdownText,
    modifier = modifier,
    color = color,
    textAlign = textAlign,
    overflow = overflow,
    maxLines = maxLines,
    minLines = minLines,
    onTextLayout = onTextLayout,
    style = style
  )
}
