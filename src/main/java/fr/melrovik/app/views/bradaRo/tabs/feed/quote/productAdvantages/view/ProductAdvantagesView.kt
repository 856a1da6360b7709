/*
 * Shows a product's advantages as a list with a button. setViewData turns view data into list
 * models through ProductAdvantagesMapper. A button tap is forwarded to the listener, an optional
 * public field set by the host, and with no listener set a tap does nothing.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.quote.productAdvantages.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.databinding.AbstractButtonRecyclerBinding
import mappers.ProductAdvantagesMapper
import app.product.viewdata.ProductAdvantagesViewData
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout

class ProductAdvantagesView(context: Context, attrs: AttributeSet) : BindingLinearLayout<AbstractButtonRecyclerBinding>(context, attrs) {

    // View attributes

    override fun getLayoutResId(): Int =
        ResIds.layoutId

    /**
     * Receives button taps, and a null value means they are dropped.
     */
    var listener: Listener? = null

    // Initialization methods

    override fun initViews() {
        bindClickListener()
    }

    private fun bindClickListener() {
        layout.button.setOnClickListener { handleClick(it) }
    }

    // Local click listener

    private fun handleClick(view: View) {
        // Passes this view rather than the tapped button, so a host can tell which advantages view
        // was clicked.
        listener?.onAdvantagesClick(this)
    }

    fun setViewData(viewData: ProductAdvantagesViewData) {
        with (layout.recyclerView) {
            // Each call replaces the recycler's models with the ones mapped from viewData.
            setModels(ProductAdvantagesMapper.toModels(viewData))
        }
    }

    companion object {

        private val TAG = ProductAdvantagesView::class.java.simpleName
    }

    interface Listener {

        fun onAdvantagesClick(from: ProductAdvantagesView)
    }

    private object ResIds {

        private val layoutRes = R.layout.view_product_advantages

        val layoutId: Int
            get() = layoutRes
    }
}
