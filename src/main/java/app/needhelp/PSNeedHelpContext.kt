/*
 * Integer ids for a help screen's title, buttons and optional footer.
 */
package app.needhelp

import androidx.annotation.StringRes

data class PSNeedHelpContext(
    val title: Int,
    val primaryButton: Int,
    val secondaryButton: Int? = null,
    @StringRes val footer: Int? = null
)
