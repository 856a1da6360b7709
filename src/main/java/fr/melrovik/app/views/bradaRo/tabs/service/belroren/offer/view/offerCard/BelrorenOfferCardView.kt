/*
 * Draws an offer card with a filled, rounded background and a rounded outlined container, fills in
 * the formatted monthly, yearly and saving amounts, and switches between a loading view and the
 * price content with a short cross-fade. Callers drive it through two entry points: bindPrices
 * writes the text whatever the current state, and setState decides which of the two views is
 * visible. setState only acts when the status changes. It routes through applyState, which maps
 * Loading to the loader and every other status to the prices. Both directions share the same
 * crossFade helper.
 */
package fr.melrovik.app.views.bradaRo.tabs.service.belroren.offer.view.offerCard

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import androidx.core.content.ContextCompat
import viewutils.AnimationHelper
import app.databinding.OfferCardLoadingBaseBinding
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout
import app.markdown.MarkdownToken
import app.markdown2.markdown
import app.ui.offerstate.OfferViewState.ViewStatus
import shape.ShapeBuilder
import app.text2.dpToPx
import app.text2.formatCurrency

class BelrorenOfferCardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet
) : BindingConstraintLayout<OfferCardLoadingBaseBinding>(context, attrs)
{
    //region VARS
    //---------------------------------------------------------------------------------------------

    private var state: ViewStatus = ViewStatus.Setup

    //endregion
    //---------------------------------------------------------------------------------------------
    //region CONFIG
    //---------------------------------------------------------------------------------------------

    private object AnimationConfig
    {
        val layoutId: Int = R.layout.view_belroren_offer_card
        // One interpolator instance is reused by every fade animator this view creates.
        val interpolator: Interpolator = DecelerateInterpolator()

    }

    override fun getLayoutResId(): Int =
            AnimationConfig.layoutId

    //endregion
    //---------------------------------------------------------------------------------------------
    //region VIEW SETUP
    //---------------------------------------------------------------------------------------------

    override fun initViews()
    {
        applyBackgrounds()
    }

    //endregion
    //---------------------------------------------------------------------------------------------
    //region BACKGROUND
    //---------------------------------------------------------------------------------------------

    private fun applyBackgrounds()
    {
        // The root and the container both use 10dp corners, so the 2dp outline follows the edge of
        // the filled background.
        layout.root.background = ShapeBuilder()
                .rectangle()
                .solidColor(ContextCompat.getColor(context, R.color.colorPrimary50))
                .cornerRadius(dpToPx(10f))
                .build()

        layout.container.background = ShapeBuilder()
                .rectangle()
                .strokeWidth(dpToPx(2f))
                .strokeColor(ContextCompat.getColor(context, R.color.colorPrimary500))
                .cornerRadius(dpToPx(10f))
                .build()
    }

    //endregion
    //---------------------------------------------------------------------------------------------
    //region CONSUMER
    //---------------------------------------------------------------------------------------------

    private fun showPrice()
    {
        crossFade(layout.loadingView, layout.contentLayout)
    }

    private fun showLoader()
    {
        crossFade(layout.contentLayout, layout.loadingView)
    }

    // Fades out the first view, then fades in the second one
    private fun crossFade(
            viewToHide: View,
            viewToShow: View)
    {
        // Starts from the view's current alpha rather than 1, so a view that is already partly
        // faded continues down from where it is, over 100 ms.
        val hideAnimator = AnimationHelper.animateFloat(viewToHide.alpha, 0f, 100L,
                AnimationConfig.interpolator) {
            viewToHide.alpha = it
        }
        // Only once the hide has finished is the hidden view set to GONE and the shown view made
        // visible at alpha 0, so it cannot appear at full opacity before its own fade begins.
        AnimationHelper.onEnd(hideAnimator) {
            viewToHide.visibility = View.GONE
            viewToShow.alpha = 0f
            viewToShow.visibility = View.VISIBLE
        }

        val showAnimator = AnimationHelper.animateFloat(0f, 1f, 100L,
                AnimationConfig.interpolator) {
            viewToShow.alpha = it
        }
        AnimationHelper.onEnd(showAnimator) {
            // Pins the final alpha at exactly 1 after the fade-in.
            viewToShow.alpha = 1f
        }

        val set = AnimatorSet()
        // The show animator starts only when the hide animator ends, so a full switch takes about
        // 200 ms.
        set.playSequentially(hideAnimator, showAnimator)
        set.start()
    }

    private fun applyState(state: ViewStatus)
    {
        when (state)
        {
            // Every status other than Loading, Setup included, shows the price content.
            ViewStatus.Loading -> showLoader()
            else -> showPrice()
        }
    }

    fun bindPrices(
            monthlyPrice: Double,
            yearlyPrice: Double,
            costSaving: Double)
    {
        layout.price.text = monthlyPrice.formatCurrency()
        layout.amount.text = yearlyPrice.formatCurrency()

        // The string resource's format placeholder receives the formatted saving. The resulting
        // text is then parsed as markdown, where Code-token spans get the custom font, the saving
        // colour and size 14.
        val defaultText = String.format(context.getString(R.string.belroren_offer_card_discount_text),
                costSaving.formatCurrency())

        layout.label.markdown(context, defaultText) {
            setFont(R.font.markdown_construction_ii_fonte, MarkdownToken.Code)
            setColor(R.color.offerCardCostSaving, MarkdownToken.Code)
            setSize(14f, MarkdownToken.Code)
        }
    }

    //endregion
    //---------------------------------------------------------------------------------------------
    //region INTERFACE
    //---------------------------------------------------------------------------------------------

    fun setState(state: ViewStatus)
    {
        // Setting the same status twice does nothing, so repeated calls do not restart the
        // cross-fade.
        if(this.state != state)
        {
            this.state = state
            applyState(state)
        }
    }

    //endregion
    //---------------------------------------------------------------------------------------------
    //region COMPANION
    //---------------------------------------------------------------------------------------------

    companion object
    {
        private val tag: String = BelrorenOfferCardView::class.java.simpleName
    }

    //endregion
}
