/*
 * Implements SourceProvider by returning whatever the wrapped FaqLinkProvider's getFaqLink gives.
 */
package localdata

import app.faq2.FAQViewData as FaqViewData
import faq.link.FaqLinkProvider

class LocalSourceAdapter(private val local: FaqLinkProvider) : SourceProvider {
    override fun provide(): FaqViewData {
        return this.local.getFaqLink()
    }
}
