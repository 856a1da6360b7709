/*
 * FaqLinkProvider that returns a fixed FAQ address wrapped in FaqViewData.
 */
package faq.link

import app.faq2.FAQViewData as FaqViewData

class DefaultFaqLinkProvider : FaqLinkProvider {

    override fun getFaqLink(): FaqViewData = FaqViewData("https://faq.example")
}
