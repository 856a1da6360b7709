/*
 * Switches a card between a loading view and one of two offer views, a free view or a price view,
 * with a short fade. bind stores the OfferCardData and shows the matching offer view at once,
 * without animation; setting loading fades the loader in or out. The stored offerCard picks which
 * offer view is used in the fade: NoPrice uses the free view, and anything else, a null card
 * included, uses the price view.
 */
package fr.melrovik.app.views.common.offerCard

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import viewutils.AnimationHelper
import app.databinding.OfferCardBinding3
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout
import app.offer2.OfferCardData

class OfferCardView(context: Context, attrs: AttributeSet) : BindingConstraintLayout<OfferCardBinding3>(context, attrs) {
    private object InterpolatorHolder {
        private val INTERPOLATOR: Interpolator = DecelerateInterpolator()

        val interpolator get() = INTERPOLATOR
    }

    override fun getLayoutResId(): Int = R.layout.view_offer_card

    /**
     * The setter fades on every assignment, even when the value does not change.
     */
    var loading = false
        set(value) {
            field = value
            if (field) {
                showLoader()
            } else {
                showOfferContent()
            }
        }

    private var offerCard: OfferCardData? = null

    /**
     * Applies the current loading flag directly, without waiting for an assignment.
     */
    override fun initViews() {
        if (loading) {
            showLoader()
        } else {
            showOfferContent()
        }
    }

//region showing Offer card content

    private fun showOfferContent() {
        // A null offerCard compares unequal to NoPrice, so the price view is the default.
        if (offerCard?.presentationType == OfferCardData.PresentationType.NoPrice) {
            crossFade(layout.offerCardLoadingView, layout.offerCardFreeView)
        } else {
            crossFade(layout.offerCardLoadingView, layout.offerCardPriceView)
        }
    }

    private fun showLoader() {
        if (offerCard?.presentationType == OfferCardData.PresentationType.NoPrice) {
            crossFade(layout.offerCardFreeView, layout.offerCardLoadingView)
        } else {
            crossFade(layout.offerCardPriceView, layout.offerCardLoadingView)
        }
    }

    /**
     * Fades in two 100 ms steps played one after the other, about 200 ms in total. The first fades
     * viewToHide from its current alpha to 0, then sets it to GONE and shows viewToShow at alpha
     * 0. The second then fades viewToShow from 0 to 1.
     */
    private fun crossFade(viewToHide: View, viewToShow: View) {
        val hideView = AnimationHelper.animateFloat(
            from = viewToHide.alpha,
            to = 0F,
            duration = 100,
            interpolator = InterpolatorHolder.interpolator,
            onUpdate = { viewToHide.alpha = it }
        )
        AnimationHelper.onEnd(hideView) {
            viewToHide.visibility = View.GONE
            // Alpha goes to 0 before the view becomes visible, so it does not flash at full
            // opacity before the fade-in starts.
            viewToShow.alpha = 0F
            viewToShow.visibility = View.VISIBLE
        }

        val showView = AnimationHelper.animateFloat(
            from = 0F,
            to = 1F,
            duration = 100,
            interpolator = InterpolatorHolder.interpolator,
            onUpdate = { viewToShow.alpha = it }
        )
        AnimationHelper.onEnd(showView) {
            // Pins the final alpha to exactly 1 once the animation ends.
            viewToShow.alpha = 1F
        }

        AnimatorSet().apply {
            playSequentially(hideView, showView)
            start()
        }
    }
//endregion

    fun bind(offerCard: OfferCardData) {
        this.offerCard = offerCard

        // Three states: null removes the badge and its space, false hides it but keeps its space,
        // and true shows it.
        layout.offerRecommendedView.visibility = when (offerCard.recommended) {
            null -> View.GONE
            true -> View.VISIBLE
            false -> View.INVISIBLE
        }

        layout.offerCardPriceView.bindOfferCard(offerCard)

        layout.offerCardFreeView.bindOfferCard(offerCard)

        // Visibility is set directly here; the loading view and the loading flag are left
        // unchanged.
        if (offerCard.presentationType == OfferCardData.PresentationType.NoPrice) {
            layout.offerCardPriceView.visibility = View.GONE
            layout.offerCardFreeView.visibility = View.VISIBLE
        } else {
            layout.offerCardPriceView.visibility = View.VISIBLE
            layout.offerCardFreeView.visibility = View.GONE
        }
    }
}
