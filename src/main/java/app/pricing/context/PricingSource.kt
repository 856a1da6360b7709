package app.pricing.context

import app.needhelp.NeedHelpViewData

/**
 * Supplies the view data for a need-help screen.
 */
interface PricingSource {
    fun create(): NeedHelpViewData
}
