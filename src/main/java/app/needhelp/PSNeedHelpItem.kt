/*
 * Pairs a question string resource with its answer string resource.
 */
package app.needhelp

import androidx.annotation.StringRes

data class PSNeedHelpItem(
    @StringRes val question: Int,
    @StringRes val answer: Int
)
