/*
 * Variability help screen data: string and drawable resource ids for texts and image, plus the
 * variability entries.
 */
package app.offer.variability

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.insurance3.VariabilityHelp

data class OfferVariabilityHelpViewData(
    @StringRes val subtitle: Int,
    @StringRes val description: Int,
    @DrawableRes val image: Int,
    @StringRes val cgu: Int,
    val variabilities: List<VariabilityHelp>
)
