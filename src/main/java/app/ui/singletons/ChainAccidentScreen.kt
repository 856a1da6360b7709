/*
 * Stateless layout that shows a title, an image, a yes/no selector and a text button on a
 * scrollable page.
 */
package app.ui.singletons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.checkbox.LeoScrollableContentPage as ScrollableContentPage
import app.checkbox.titleText
import app.ui.cardselect.ContentWidgets
import app.ui.cardselect.YesNoSelector

/**
 * The only input is the answer callback, and each selector click passes its Boolean straight to
 * it. The selector is given a null value, so it shows no preselected answer, even if the storage
 * already holds one.
 */
@Composable
fun ChainAccidentScreen(onUpdateIsChainAccident: (Boolean) -> Unit) {

  // The image is centred and scaled to fit, with its width capped at 500dp. Spacers of 24dp, 24dp
  // and 32dp separate the title, image, selector and button.
  ScrollableContentPage(
    content = {

      titleText(
        topPadding = 0.dp,
        bottomPadding = 0.dp,
        text = stringResource(id = R.string.accident_is_chain_accident_title),
      )

      Spacer(modifier = Modifier.height(24.dp))

      Image(
        painter = painterResource(id = R.drawable.accident_chain),
        contentDescription = null,
        modifier =
        Modifier
          .align(Alignment.CenterHorizontally)
          .widthIn(max = 500.dp),
        contentScale = ContentScale.Fit
      )

      Spacer(modifier = Modifier.height(24.dp))

      YesNoSelector(
        value = null,
        onValueClick = onUpdateIsChainAccident,
      )

      Spacer(modifier = Modifier.height(32.dp))

      ContentWidgets.simpleTextButton(text = ComposableSingletons.contentOne)
    }
  )
}
