/*
 * Compose previews of DescriptionScreen with fixed view data and no callbacks, so the screen's
 * no-op defaults apply; the two previews differ only in declareTheftToPoliceReminder.
 */
package app.claim.description

import androidx.compose.runtime.Composable
import app.R
import app.description.CDDescriptionViewData as DescriptionViewData
import app.tracking2.ClickEvent

private object DescriptionPreviews {
  val previewEmpty = @Composable {
    DescriptionScreen(
      DescriptionViewData(
        title = R.string.Form_Theft_Description_Header,
        placeholder = R.string.Form_Theft_Description_PlaceHolder,
        description = "",
        trackerView = null,
        trackerClick = ClickEvent.descriptionNext(),
      ),
    )
  }

  /**
   * Setting the reminder flag adds the gap and the police reminder label below the text field.
   */
  val previewFilled = @Composable {
    DescriptionScreen(
      DescriptionViewData(
        title = R.string.Form_Theft_Description_Header,
        placeholder = R.string.Form_Theft_Description_PlaceHolder,
        description = "",
        declareTheftToPoliceReminder = true,
        trackerView = null,
        trackerClick = ClickEvent.descriptionNext(),
      ),
    )
  }
}
