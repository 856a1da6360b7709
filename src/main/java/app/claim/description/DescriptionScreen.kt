/*
 * Draws the description step as a non-scrolling layout with a title, a sentence-capitalized text
 * field that fills the free height, an optional police reminder and a Next button in the footer.
 * Every value comes from the view data, and all input leaves through the two callbacks. Both
 * callbacks default to no-ops so previews can omit them.
 */
package app.claim.description

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import app.R
import app.checkbox.ScrollMode
import app.checkbox.markdownLabel
import app.checkbox.ScrollWithFooter as scrollWithFooterContent
import app.checkbox.titleText
import app.description.CDDescriptionViewData as DescriptionViewData
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.loadingButtonPrimary
import app.theme.Dimens
import app.ui.cardselect.ContentWidgets.simpleTextButton

@Composable
fun DescriptionScreen(
  viewData: DescriptionViewData,
  onDescriptionChange: (String) -> Unit = { },
  onRetryClick: () -> Unit = { },
) {
  // The Next button sits in the footer slot; it is enabled only while hasDescription is true, and
  // pressing it calls onRetryClick.
  scrollWithFooterContent(
    modifier = Modifier.fillMaxSize(),
    scrollMode = ScrollMode.NOT_SCROLLABLE,
    footer = {
      loadingButtonPrimary(
        text = stringResource(R.string.Button_Next_Title),
        colors = ButtonDefaults.buttonColors(),
        enabled = viewData.hasDescription,
        modifier = Modifier.padding(horizontal = Dimens.contentPadding),
        onClick = onRetryClick,
      )
    },
  ) {
    titleText(
      horizontalPadding = 0.dp,
      text = stringResource(viewData.title),
    )
    // weight(1f) gives the field whatever height the title and any reminder leave over, so the
    // reminder stays pinned below it.
    datefield.TextField(
      value = viewData.description,
      keyboardOptions =
        KeyboardOptions(
          capitalization = KeyboardCapitalization.Sentences,
        ),
      modifier = Modifier.weight(1f),
      onValueChange = onDescriptionChange,
      placeholder = {
        Text(text = stringResource(viewData.placeholder))
      },
    )
    // The 20 dp gap and the reminder label are added only when this flag is set.
    if (viewData.declareTheftToPoliceReminder) {
      Spacer(Modifier.height(20.dp))
      simpleTextButton {
        markdownLabel(
          text = stringResource(R.string.Generic_DeclareTheftToPolice),
        )
      }
    }
  }
}
