/*
 * Defines one method for producing need-help view data on demand.
 */
package app.pricing.context

import app.needhelp.PSNeedHelpViewData as NeedHelpViewData

interface PricingSource {
    fun create(): NeedHelpViewData
}
