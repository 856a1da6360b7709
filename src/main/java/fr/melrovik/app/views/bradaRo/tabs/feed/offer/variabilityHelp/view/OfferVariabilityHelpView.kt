/*
 * Help screen view that hands the state's viewData to its body view, which does all of the
 * rendering. Its layout id comes from LayoutIdHolder through getLayoutResId.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.offer.variabilityHelp.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.LayoutRes
import app.databinding.VariabilityHelpBodyBinding
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout
import app.offer.variability.OfferVariabilityHelpViewState

class OfferVariabilityHelpView(
    context: Context,
    attrs: AttributeSet
) : BindingConstraintLayout<VariabilityHelpBodyBinding>(context, attrs) {

    companion object {
        @Suppress("unused")
        private val TAG = OfferVariabilityHelpView::class.java.simpleName
    }

    private object LayoutIdHolder {
        @LayoutRes val layoutId = R.layout.view_offer_variability_help
    }

    private fun setUpContent() {
    }

    /**
     * Reads only viewData from the state and passes it on unchanged.
     */
    fun bindState(state: OfferVariabilityHelpViewState) {
        layout.bodyView.bindViewData(state.viewData)
    }

    @LayoutRes
    override fun getLayoutResId(): Int = LayoutIdHolder.layoutId

    /**
     * Initialization of the views, as you would do in an Activity
     */
    override fun initViews() {
        // setUpContent has no body, so this call has no effect here.
        setUpContent()
    }
}
