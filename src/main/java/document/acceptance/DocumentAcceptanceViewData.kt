/*
 * Carries the button title resources and a mutable document source that starts as null.
 */
package document.acceptance

import androidx.annotation.StringRes

data class DocumentAcceptanceViewData(
    @StringRes
    val inProgressButtonTitle: Int,
    @StringRes
    val completeButtonTitle: Int,

    var documentAcceptance: DocumentSourceHolder? = null

)
