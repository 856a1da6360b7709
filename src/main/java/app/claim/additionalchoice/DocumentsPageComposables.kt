/*
 * Provides two composable lambdas. One draws the claim form dialog title inside a scrollable
 * content scope. The other renders AdditionalChoiceContent with sample view data.
 */
package app.claim.additionalchoice

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.checkbox.titleText
import claim.model.DocumentType
import fr.melrovik.app.R
import app.checkbox.ScrollableContentScope

object DocumentsPageComposables {
  /**
   * Use within a ScrollableContent
   */
  val content: @Composable ScrollableContentScope.() -> Unit = {
    titleText(text = stringResource(R.string.rc_claim_form_dialog_title))
  }

  /**
   * The sample data lists eight document types, including Unspecified, in a fixed order, and the
   * category click handler does nothing.
   */
  val preview: @Composable () -> Unit = {
    AdditionalChoiceContent(
      viewData = ClaimDocumentUploadAdditionalChoiceViewData(
        categories = listOf(
          DocumentType.AccidentReport,
          DocumentType.DamagePhoto,
          DocumentType.ComplaintOnline,
          DocumentType.Record,
          DocumentType.RepairInvoice,
          DocumentType.RepairQuote,
          DocumentType.DetailedDisasterDeclaration,
          DocumentType.Unspecified,
        )
      ),
      onCategoryClick = {},
    )
  }
}
