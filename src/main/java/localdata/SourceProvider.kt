/*
 * A single-method source of a FaqViewData, implemented here by LocalSourceAdapter over a
 * FaqLinkProvider.
 */
package localdata

import app.faq2.FAQViewData as FaqViewData

interface SourceProvider {
    fun provide(): FaqViewData
}
