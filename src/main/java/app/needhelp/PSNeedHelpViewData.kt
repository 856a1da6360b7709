/*
 * String resources for a help screen's title, buttons and footer, plus its question items.
 */
package app.needhelp

import androidx.annotation.StringRes

data class PSNeedHelpViewData(
    @StringRes val title: Int,
    @StringRes val primaryButton: Int,
    @StringRes val secondaryButton: Int?,
    @StringRes val footer: Int?,
    val items: List<PSNeedHelpItem>
)
