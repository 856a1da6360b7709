/*
 * Holds the string resource ids for a button's in-progress and complete titles.
 */
package document.acceptance

import androidx.annotation.StringRes

class ButtonTitles(
    @StringRes val inProgressButtonTitle: Int,
    @StringRes val completeButtonTitle: Int
)
