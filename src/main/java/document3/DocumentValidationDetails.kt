/*
 * Holds mapped validation details; each subtype fixes its label resource in the base constructor,
 * so labelResId is left out of data-class equality and copy.
 */
package document3

import androidx.annotation.StringRes
import fr.melrovik.app.R

sealed class DocumentValidationDetails(@StringRes open val labelResId: Int) {

    data class RejectedDocument(
        val displayRejectedTitle: Boolean,
        val message: String
    ) : DocumentValidationDetails(R.string.attachment_detail_mitt_rejection_label)

    data class TemporaryValidatedDocument(
        @StringRes val description: Int,
        @StringRes val info: Int?
        ) : DocumentValidationDetails(R.string.attachment_detail_mitt_validation_label)
}
