/*
 * Works as a PricingSource that assembles need-help view data. It takes the title, buttons and
 * footer from a context and adds a separately supplied item list.
 */
package app.pricing.context

import app.needhelp.PSNeedHelpContext as NeedHelpContext
import app.needhelp.PSNeedHelpItem as NeedHelpItem
import app.needhelp.PSNeedHelpViewData as NeedHelpViewData

class PricingContextItems(
    private val context: NeedHelpContext,
    private val items: List<NeedHelpItem>
) : PricingSource {

    /**
     * Each call builds a new view data object. The items list is passed on exactly as it was given
     * to the constructor.
     */
    override fun create(): NeedHelpViewData {
        return NeedHelpViewData(
            title = context.title,
            primaryButton = context.primaryButton,
            secondaryButton = context.secondaryButton,
            footer = context.footer,
            items = items
        )
    }
}
