/*
 * Lays out the effect date screen purely from a view state and two callbacks, holding no state of
 * its own. A footer carries the next button wired to onClickNext, while the scrolling body shows a
 * title, a step-dependent message, a bounded date spinner and, for housing, an extra text button.
 */
package effectdate2

import androidx.compose.material.Text
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter
import app.checkbox.titleText
import app.dialog5.displayButtons as DialogButtons
import app.map.DateSpinner
import app.ui.cardselect.ContentWidgets
import java.time.LocalDate
import fr.melrovik.app.R

/**
 * Composable component for effect date screen.
 */
@Composable
fun EffectDateScreen(
  viewState: SEffectDateViewState,
  onDateUpdate: (LocalDate) -> Unit,
  onClickNext: () -> Unit
  ) {
  ScrollWithFooter(
    footer = {
      DialogButtons(
        primaryText = stringResource(R.string.next),
        onPrimaryClick = onClickNext
      )
    },
    scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
  ) {
      titleText(
          topPadding = 0.dp,
          bottomPadding = 20.dp,
          text = stringResource(R.string.housing_effect_date_instruction)
      )
      // The message depends on hamonStepPassed: true shows housing_effect_date, false shows
      // housing_effect_date1.
      Text(
          stringResource(
              if (viewState.hamonStepPassed) {
                  R.string.housing_effect_date
              } else {
                  R.string.housing_effect_date1
              }
          )
      )
      Spacer(modifier = Modifier.height(10.dp))
      // Selectable dates are bounded by the state's minDate and maxDate, and each change is passed
      // to onDateUpdate.
      DateSpinner(date = viewState.date,
    minDate = viewState.minDate,
    maxDate = viewState.maxDate, onDateChanged = onDateUpdate)
      // The extra spacer and button appear only when isHousing is true.
      if (viewState.isHousing) {
        Spacer(modifier = Modifier.height(10.dp))
        ContentWidgets.simpleTextButton(
            Modifier.fillMaxWidth(), text = EffectDateComposables.content
        )
      }
    }
}
