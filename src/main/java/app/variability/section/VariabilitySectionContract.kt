/*
 * Declares a section that has a string resource title and builds variability help view data.
 */
package app.variability.section

import androidx.annotation.StringRes
import app.offer.variability.OfferVariabilityHelpViewData

interface VariabilitySectionContract {
    @get:StringRes
    val title: Int
    fun buildSection(): OfferVariabilityHelpViewData
}
