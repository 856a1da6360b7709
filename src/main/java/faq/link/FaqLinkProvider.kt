package faq.link

import app.faq2.FAQViewData as FaqViewData

/**
 * Used to retrieve the faq link.
 */
interface FaqLinkProvider {

    /**
     * Returns view data rather than a bare link string.
     */
    fun getFaqLink(): FaqViewData
}
