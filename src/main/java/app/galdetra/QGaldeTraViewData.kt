/*
 * Holds the screen's fixed input, the string resource id of its title.
 */
package app.galdetra

import androidx.annotation.StringRes

data class QGaldeTraViewData(
    @StringRes val titleResId: Int,
)
