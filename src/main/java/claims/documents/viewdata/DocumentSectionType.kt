/*
 * Defines the two claim document sections, each with a title string; order values are 1 for proofs
 * and 2 for photos.
 */
package claims.documents.viewdata

import androidx.annotation.StringRes

enum class DocumentSectionType(@StringRes val titleRes: Int, val order: Int) {
    ClaimProofs(2131952613, 1),
    ClaimPhotos(2131952614, 2);
}
