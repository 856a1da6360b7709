/*
 * Shows a title as non-clickable markdown through markdownLabel. By default it uses displayLarge
 * typography, the theme's content padding horizontally, and 12 dp above and below.
 */
package app.checkbox

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.theme.Typography

@Composable
fun titleText(
  modifier: Modifier = Modifier,
  horizontalPadding: Dp = Dimens.contentPadding,
  topPadding: Dp = 12.dp,
  bottomPadding: Dp = 12.dp,
  style: TextStyle = Typography.displayLarge,
  textAlign: TextAlign? = null,
  text: String,
) {
  // The caller's modifier stays outermost, and the horizontal and then vertical padding are added
  // inside it.
  markdownLabel(
    modifier = modifier
      .padding(horizontal = horizontalPadding)
      .padding(top = topPadding, bottom = bottomPadding),
    text = text,
    style = style,
    textAlign = textAlign
  )
}
