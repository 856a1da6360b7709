/*
 * Renders a scrollable page that asks each parking question in a CParkingTypeDetailViewState and
 * reports user actions back through callbacks. The screen holds no state of its own: an answer
 * leaves through onQuestionAnswered paired with its question, and it only appears once the caller
 * supplies a new view state. The footer button follows the loading and nextEnabled flags, and the
 * error flag drives a toast that reports back through onErrorDisplayed.
 */
package app.fennovik

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ErrorToastMessage
import app.checkbox.LeoScrollableContentPage
import app.checkbox.ShowToastEffect
import app.checkbox.titleText
import app.dialog5.displayButtons as DialogButtons
import app.theme.Typography
import app.theme.disabledElement
import app.ui.cardselect.YesNoSelector

@Composable
fun CParkingTypeDetailScreen(
  viewState: CParkingTypeDetailViewState,
  onErrorDisplayed: () -> Unit,
  onQuestionAnswered: (ParkingQuestion, Boolean) -> Unit,
  onClickNext: () -> Unit,
) {
  // Horizontal padding is zero, so the question rows and footer span the page's full content
  // width.
  LeoScrollableContentPage(
    footer = {
      DialogButtons(
        primaryText = stringResource(2131952933),
        primaryLoading = viewState.loading,
        primaryEnabled = viewState.nextEnabled,
        onPrimaryClick = onClickNext,
      )
    },
    horizontalPadding = 0.dp,
    toast = {
      ShowToastEffect(
        visible = viewState.error,
        onDisplayed = onErrorDisplayed,
        content = { ErrorToastMessage() },
      )
    },
  ) {
    titleText(
      topPadding = 0.dp,
      bottomPadding = 0.dp,
      text = stringResource(2131955340),
    )
    Spacer(Modifier.height(20.dp))
    // Rows follow list order, and each answer lambda captures its own question so the caller knows
    // which one changed; with two questions the loop emits one 32dp gap.
    viewState.questionsToAsk.forEachIndexed { index, question ->
      ParkingQuestionRow(
        titleResId = question.titleResId,
        descriptionResId = question.descriptionResId,
        onQuestionAnswered = { answer -> onQuestionAnswered(question, answer) },
        answer = question.answer,
      )
      // No spacer after the last question
      if (index != viewState.questionsToAsk.lastIndex) {
        Spacer(Modifier.height(32.dp))
      }
    }
  }
}

/**
 * Stacks a title, a muted description and a yes/no selector; the selector shows the given answer,
 * including null, and forwards clicks without storing them.
 */
@Composable
private fun ParkingQuestionRow(
  @StringRes titleResId: Int,
  @StringRes descriptionResId: Int,
  onQuestionAnswered: (Boolean) -> Unit,
  answer: Boolean?,
) {
  Column(
    horizontalAlignment = Alignment.Start
  ) {
    Text(
      text = stringResource(titleResId),
      style = Typography.titleMedium,
    )
    Spacer(Modifier.height(8.dp))
    Text(
      text = stringResource(descriptionResId),
      color = MaterialTheme.colors.disabledElement,
      style = Typography.bodyLarge,
    )
    Spacer(Modifier.height(16.dp))
    YesNoSelector(
      value = answer,
      onValueClick = { onQuestionAnswered(it) },
    )
  }
}
