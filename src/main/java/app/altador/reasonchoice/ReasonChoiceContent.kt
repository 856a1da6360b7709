/*
 * Draws the exit-reason choice screen: a heading, a markdown subtitle, then one clickable card for
 * each entry in viewState.choices, in list order. Each ExitReason maps to a label string, an icon
 * and an icon inset, and tapping a card passes that reason to the optional callback. The
 * composable keeps no state and reads only the choice list from viewState.
 */
package app.altador.reasonchoice

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel as MarkdownText
import app.checkbox.titleText as TitleText
import app.theme.Dimens
import app.theme.Typography
import app.ui.alert.Card
import exitreason.ExitReason
import app.reason.state.ReasonState
import fr.melrovik.app.R

@Composable
fun ReasonChoiceContent(
  viewState: ReasonState,
  onChoiceSelected: ((ExitReason) -> Unit)? = null,
) {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(Dimens.contentPadding),
  ) {
    TitleText(horizontalPadding = 0.dp, text = stringResource(R.string.exit_reason_choice_heading))
    Spacer(modifier = Modifier.height(20.dp))
    MarkdownText(
      style = Typography.titleMedium,
      text = stringResource(R.string.exit_reason_choice_subtitle),
    )
    Spacer(modifier = Modifier.height(28.dp))
    // An empty choice list shows only the heading and subtitle. A repeated entry gives a repeated
    // card.
    viewState.choices.forEach { choice ->
      val (label, icon, iconPadding) = when (choice) {
        // This when is used as a value and has no else branch, so a new ExitReason case will not
        // compile until it gets a label, icon and inset here.
        ExitReason.LorlaVia ->
          Triple(R.string.exit_reason_choice_other_insurer, R.drawable.ic_building, PaddingValues(0.dp))

        ExitReason.OtherMelrovikContract ->
          Triple(R.string.exit_reason_choice_other_contract, R.drawable.nav_service, PaddingValues(0.dp))

        // With the 8 dp inset on every side, the checkbox icon draws at 40 dp inside its 56 dp
        // box, while the other two icons fill the whole 56 dp.
        ExitReason.CheckBonusValue ->
          Triple(R.string.exit_reason_choice_other_reason, R.drawable.checkbox_checked, PaddingValues(8.dp))
      }

      // When onChoiceSelected is null, the card still shows but a tap does nothing.
      Card(
        modifier = Modifier
          .defaultMinSize(minWidth = 90.dp),
        onClick = { onChoiceSelected?.invoke(choice) },
        title = {
          Text(text = stringResource(label), style = Typography.headlineLarge)
        },
        subtitle = {
          Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier
              .size(56.dp)
              .padding(iconPadding),
          )
        },
        spacing = 16.dp,
      )
      // The spacer follows every card, including the last, so 16 dp is left below the final card.
      Spacer(modifier = Modifier.height(16.dp))
    }
  }
}
