/*
 * Draws a clickable add tile whose background is an outline built with ShapeBuilder. Each click on
 * linearLayout is passed to the single OfferAddDrabeBexListener, or dropped while none is set.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.drabeBex.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.databinding.LinearLayoutBinding
import app.text2.dpToPx
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout
import shape.ShapeBuilder

class OfferAddDrabeBexView(context: Context, attrs: AttributeSet) : BindingLinearLayout<LinearLayoutBinding>(context, attrs) {

    var listener: OfferAddDrabeBexListener? = null
    override fun getLayoutResId(): Int = R.layout.view_offer_add_additional_driver_view

    override fun initViews() {
        setupViews()
    }

    private fun setupViews() {
        layout.linearLayout.background = makeAddAdditionalDrawable()
        layout.linearLayout.setOnClickListener {
            onAddClick()
        }
    }

    /**
     * Only stroke settings and a corner radius are given: stroke width 4, boumboum_blue colour,
     * and 5 dp corners converted to pixels by dpToPx.
     */
    private fun makeAddAdditionalDrawable() : Drawable = ShapeBuilder()
        .rectangle()
        .strokeWidth(4)
        .strokeColor(ContextCompat.getColor(context, R.color.boumboum_blue))
        .stroke()
        .cornerRadius(5F.dpToPx())
        .build()


    interface OfferAddDrabeBexListener {
        fun onAddClicked(from: OfferAddDrabeBexView)
    }

    /**
     * This view is passed as the source so the receiver can identify which tile was clicked.
     */
    private fun onAddClick() {
        listener?.onAddClicked(this)
    }
}
