/*
 * Renders the insurance-break question from a view state and forwards every user action to the
 * given callbacks, holding no state of its own. A yes/no selector reflects the answer, and a
 * duration list appears only after "yes". The footer button follows the loading and enabled flags,
 * and a toast reports technical errors.
 */
package app.duration

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.checkbox.LeoScrollableContentPage
import app.checkbox.ShowToastEffect
import app.checkbox.markdownLabel
import app.checkbox.titleText
import app.dialog5.loadingButtonPrimary
import app.ui.cardselect.SelectableItemList
import app.ui.cardselect.YesNoSelector

@Composable
internal fun DurationLabel(monthValue: Experience.HadExperience.ExperienceDuration) {
   // Each duration maps to a formatted string with its bounds, e.g. From2To3 becomes the between
   // text with 2 and 3; the when is exhaustive over the enum, so a new duration must be added
   // here.
   val durationLabel = when (monthValue) {
      Experience.HadExperience.ExperienceDuration.LessThan2 -> stringResource(R.string.duration_less_than, 2)
      Experience.HadExperience.ExperienceDuration.From2To3 -> stringResource(R.string.duration_between, 2, 3)
      Experience.HadExperience.ExperienceDuration.From3To5 -> stringResource(R.string.duration_between, 3, 5)
      Experience.HadExperience.ExperienceDuration.MoreThan5 -> stringResource(R.string.duration_more_than, 5)
   }
   Text(text = durationLabel)
}

@Composable
fun InsuranceBreakScreen(viewState: CQRagInsuranceBreakHistoryViewState, onInsuranceBreakDurationSelected: (Experience.HadExperience.ExperienceDuration) -> Unit, onHadInsuranceBreakSelected: (Boolean) -> Unit, onNextClick: () -> Unit, onTechnicalErrorDisplayed: () -> Unit) {
   // A null next means no footer button; enabled only greys it out.
   val next = viewState.next
   // The footer button only exists once a "next" state is available
   val bottomBoxContent: (@Composable () -> Unit)? = if (next != null) {
      {
         // Loading and enabled are read straight from the view state, so the button keeps no local
         // state.
         loadingButtonPrimary(text = stringResource(R.string.next), isLoading = viewState.loading, enabled = next.enabled, onClick = onNextClick)
      }
   } else null
   // Visibility follows technicalError, and onTechnicalErrorDisplayed is handed on so the caller
   // can clear the flag.
   val toastContent: @Composable () -> Unit = {
      ShowToastEffect(visible = viewState.technicalError, onDisplayed = onTechnicalErrorDisplayed, content = { Text(text = stringResource(R.string.technical_error)) })
   }
  LeoScrollableContentPage(footer = bottomBoxContent, horizontalPadding = 0.dp, toast = toastContent, content = {
      titleText(topPadding = 0.dp, bottomPadding = 20.dp, text = stringResource(R.string.driver_background_have_insurance_break))
      markdownLabel(text = stringResource(R.string.driver_background_have_insurance_break_details))
      Spacer(Modifier.height(16.dp))
      YesNoSelector(value = viewState.hadInsuranceBreak?.let { it is Experience.HadExperience }, onValueClick = onHadInsuranceBreakSelected)
      if (viewState.hadInsuranceBreak is Experience.HadExperience) {
         Spacer(Modifier.height(24.dp))
         Text(text = stringResource(R.string.years_since_break))
         Spacer(Modifier.height(16.dp))
         // Items follow the enum's declaration order, and a null duration leaves nothing selected;
         // the smart cast of hadInsuranceBreak relies on it being a val of the view state.
         SelectableItemList(items = Experience.HadExperience.ExperienceDuration.entries, selectedItem = viewState.hadInsuranceBreak.duration, onItemClick = onInsuranceBreakDurationSelected, getItemText = { monthValue -> DurationLabel(monthValue) })
      }
   })
}
