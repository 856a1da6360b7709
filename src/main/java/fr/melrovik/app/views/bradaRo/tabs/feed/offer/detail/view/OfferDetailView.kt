/*
 * Shows an offer detail screen made of a header, a body and a tutorial overlay, and turns their
 * callbacks into Listener events. bindState sends header data to the header and sends the
 * guaranties, with the card ids, to the body. When the body reports that a tutorial is ready, the
 * Listener shows it by invoking the completion it receives. Dismissing the tutorial fades the
 * overlay in. A guaranty picked inside it fades the overlay out, resets it and reports the
 * guaranty as accepted. The animation end steps and these callbacks are private extensions in the
 * companion.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.offer.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.annotation.LayoutRes
import viewutils.AnimationHelper
import app.databinding.OfferDetailBinding3
import app.guarantee.GuarantyModel
import app.guarantee.GuarantyTutorialInformation
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.detail.view.body.OfferDetailBodyView
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.detail.view.header.OfferDetailHeaderView
import fr.melrovik.app.views.bradaRo.tabs.feed.offer.detail.view.tutorial.OfferDetailTutorialView
import offerdetail2.OfferDetailViewState

class OfferDetailView(context: Context, attrs: AttributeSet) : BindingConstraintLayout<OfferDetailBinding3>(context, attrs),
    OfferDetailHeaderView.HeaderListener, OfferDetailBodyView.BodyListener, OfferDetailTutorialView.TutorialListener {
    @LayoutRes
    override fun getLayoutResId(): Int =
        LayoutHolder.layoutResId

    companion object {
        private val TAG = OfferDetailView::class.java.simpleName

        private fun OfferDetailView.updateOverlayAlpha(value: Float) {
            layout.tutorial.alpha = value
        }

        /**
         * End step of fadeIn. It pins alpha to 1 and visibility to VISIBLE, whatever value the
         * animator last emitted, then runs the optional completion.
         */
        private fun OfferDetailView.onFadeInEnd(completion: (() -> Unit)?, force: Boolean) {
            layout.tutorial.alpha = 1F
            layout.tutorial.visibility = View.VISIBLE

            completion?.invoke()
        }

        private fun OfferDetailView.showTutorial(tutorialData: GuarantyTutorialInformation) {
            layout.tutorial.show(tutorialInformation = tutorialData) {
                onTutorialDismissed()
            }
        }

        private fun OfferDetailView.onTutorialDismissed() {
            fadeIn()
        }

        private fun OfferDetailView.setOverlayAlpha(value: Float) {
            layout.tutorial.alpha = value
        }

        /**
         * End step of fadeOut. INVISIBLE rather than GONE hides the overlay but keeps its place in
         * the layout, and the completion runs only after the overlay is hidden.
         */
        private fun OfferDetailView.onFadeOutEnd(completion: (() -> Unit)?, force: Boolean) {
            layout.tutorial.alpha = 0F
            layout.tutorial.visibility = View.INVISIBLE

            completion?.invoke()
        }

        /**
         * The reset comes before the callback, so the tutorial is already cleared when the
         * listener reacts to the accepted guaranty.
         */
        private fun OfferDetailView.onGuarantyConfirmed(guaranty: GuarantyModel) {
            layout.tutorial.reset()

            listener?.onGuarantyAccepted(guaranty, this)
        }
    }

    private object LayoutHolder {

        @LayoutRes
        val layoutResId = R.layout.view_offer_detail

        val interpolator: Interpolator = LinearInterpolator()
    }

    override fun initViews() {
        bindListeners()
    }

    var listener: OfferDetailView.Listener? = null

    fun bindState(viewState: OfferDetailViewState) {
        // animate is false only in Setup mode, so a Setup state binds the header without animation
        // and every other mode animates it.
        layout.header.bindHeader(
            headerViewData = viewState.viewData.headerViewData,
            selectedOffer = viewState.viewData.selectedOffer,
            animate = viewState.state != OfferDetailViewState.OfferDetailMode.Setup
        )

        layout.body.updateOffers(
            guaranties = viewState.viewData.guaranties,
            offers = viewState.viewData.headerViewData.cards.map { card -> card.id },
            selectedOffer = viewState.viewData.selectedOffer
        )
    }

    private fun bindListeners() {
        layout.header.listener = this
        layout.body.listener = this
        layout.tutorial.listener = this
    }

    private fun fadeIn(completion: (() -> Unit)? = null) {
        // Alpha is forced to 0 before starting, so the fade always begins from transparent even if
        // an earlier animation left it elsewhere. Going from 0F to 1F over 200L with a linear
        // interpolator puts the alpha near 0.5 at about 100 ms.
        layout.tutorial.alpha = 0F
        layout.tutorial.visibility = View.VISIBLE

        val animator = AnimationHelper.animateFloat(0F, 1F, 200L,
            LayoutHolder.interpolator) {value ->
            updateOverlayAlpha(value)
        }.also {
            AnimationHelper.addCompletion(it) { force : Boolean ->
                onFadeInEnd(completion, force)
            }
        }

        animator.start()
    }

    private fun fadeOut(completion: () -> Unit) {
        layout.tutorial.alpha = 1F
        layout.tutorial.visibility = View.VISIBLE

        val animator = AnimationHelper.animateFloat(1F, 0F, 200L,
            LayoutHolder.interpolator) { value ->
            setOverlayAlpha(value)
        }.also {
            AnimationHelper.addCompletion(it) { force ->
                onFadeOutEnd(completion, force)
            }
        }

        animator.start()
    }

    override fun onGuarantyTapped(guaranty: GuarantyModel, from: OfferDetailBodyView) {
        // A tap in the body accepts the guaranty directly with no fade, unlike a pick made inside
        // the tutorial.
        listener?.onGuarantyAccepted(guaranty, this)
    }

    fun collapseBody() {
        layout.body.launchTutorialIfNeeded()
    }

    override fun onTutorialReady(tutorialInformation: GuarantyTutorialInformation, from: OfferDetailBodyView) {
        // The tutorial appears only if the listener invokes this completion. With no listener set,
        // it never appears.
        listener?.onTutorialOpened(tutorialInformation, this) {
            showTutorial(tutorialInformation)
        }
    }

    override fun onNavigationRequested(from: OfferDetailHeaderView) {
        listener?.onHeaderTapped(this)
    }

    override fun onOfferChanged(selectOffer: String, from: OfferDetailHeaderView) {
        listener?.onOfferChosen(selectOffer, this)
    }

    override fun onGuarantyClicked(guaranty: GuarantyModel) {
        // Acceptance is reported only after the fade-out finishes, through onFadeOutEnd and then
        // onGuarantyConfirmed.
        fadeOut {
            onGuarantyConfirmed(guaranty)
        }
    }

    interface Listener {

        fun onOfferChosen(selectOffer: String, from: OfferDetailView)
        fun onGuarantyAccepted(guaranty: GuarantyModel, from: OfferDetailView)
        fun onHeaderTapped(from: OfferDetailView)
        fun onTutorialOpened(tutorialInformation: GuarantyTutorialInformation, from: OfferDetailView, completion: (() -> Unit)?)

    }
}
