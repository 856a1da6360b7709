/*
 * Holds drawable and string resource ids plus an optional template for one document category's
 * instructions.
 */
package app.claim.document

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.documents.upload.DocumentUploadTemplateItemViewData as DocumentUploadTemplateItem

data class ClaimDocumentLannoRenViewData(
    @DrawableRes
    val thumbnail: Int,
    @StringRes
    val title: Int,
    @StringRes
    val description: Int,
    val template: DocumentUploadTemplateItem?,
)
