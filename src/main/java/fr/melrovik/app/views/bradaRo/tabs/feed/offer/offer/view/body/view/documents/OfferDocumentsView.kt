/*
 * Shows or hides the documents content depending on whether the list holds an entry for the
 * selected offer.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.documents

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.databinding.TextPairBinding
import app.offer4.OfferDocuments
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout

class OfferDocumentsView(context: Context, attrs: AttributeSet): BindingLinearLayout<TextPairBinding>(context, attrs) {

    fun bindDocuments(documents: List<OfferDocuments>, offerSelected: String) {
        // Only the first entry whose offerId matches counts; an empty list or no match hides the
        // content layout.
        val documentsForOffer = documents.find { it.offerId == offerSelected }
        if (documentsForOffer != null) {
            layout.contentLayout.visibility = View.VISIBLE

            documentsForOffer.ipid
            documentsForOffer.dg
        } else {
            layout.contentLayout.visibility = View.GONE
        }
    }

    override fun initViews() {

    }

    override fun getLayoutResId(): Int {
        return R.layout.view_offer_documents_view
    }
}
