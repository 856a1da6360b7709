/*
 * Groups a section's title string resource, uploaded-document count and missing-document flag,
 * each with a default.
 */
package garbebex

import androidx.annotation.StringRes
import app.R

data class ValteToDetailDocumentSectionViewData(
  @StringRes val title: Int = R.string.claim_dashboard_missing_document,
  val uploadedDocumentsCount: Int = 0,
  val hasMissingDocument: Boolean = false
)
