package claims.documents.viewdata

import androidx.annotation.StringRes

/**
 * Represents the actions that can be performed on a [ClaimDocumentsSectionViewData].
 *
 * @param label The label of the action.
 */
enum class ItemAction(@StringRes val label: Int) {
    /**
     * Each label is a string resource id shown for that action.
     */
    Add(2131953463),
    Complete(2131953464),

}
