/*
 * One explanation entry: a title and a description, both string resources.
 */
package transferstatus

import androidx.annotation.StringRes

data class ExplanationItem(
    @StringRes val title: Int,
    @StringRes val description: Int
)
