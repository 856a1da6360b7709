/*
 * A tutorial screen view that shows text and an animation taken from resource ids in a
 * PhotosTutorialData, plus an optional image. Its two buttons report to a listener. initViews
 * wires the clicks once, and bindViewData can then fill or refill the content. Clicks do nothing
 * until a listener is assigned.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.subscription.subscriptionPager.ui.products.mobile.features.photosTutorial.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.databinding.LottieScreenBaseBinding
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout
import photos.tutorial.PhotosTutorialDataView as PhotosTutorialData

class PhotosTutorialView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : BindingConstraintLayout<LottieScreenBaseBinding>(context, attrs) {

    /**
     * Nullable so that the view can exist before its owner attaches; both click handlers use a
     * null-safe call on it.
     */
    var listener: PhotosTutorialListener? = null

    override fun getLayoutResId(): Int = LayoutId.layoutId

    private fun bindClickListeners() {
        layout.primaryButton.setOnClickListener { onPrimaryClick() }
        layout.secondaryButton.setOnClickListener { onSecondaryClick() }
    }

    /**
     * When listener is null the call is skipped and the handler evaluates to null instead of Unit.
     */
    private fun onPrimaryClick(): Unit? = listener?.onContinue()

    private fun onSecondaryClick(): Unit? = listener?.onSkip()

    fun bindViewData(viewData: PhotosTutorialData) {
        layout.titleView.setTextFromResId(viewData.title)
        // Both description fields are string resource ids resolved through the view's context. The
        // first part goes into the view named title.
        layout.title.text = context.getString(viewData.descriptionPartOne)
        layout.subtitle.text = context.getString(viewData.descriptionPartTwo)
        val icon = viewData.icon
        // GONE removes the image from layout entirely. The VISIBLE branch is needed because a bind
        // without an icon may have hidden the image earlier.
        if (icon == null) {
            layout.image.visibility = View.GONE
        } else {
            layout.image.visibility = View.VISIBLE
            layout.image.setImageResource(icon)
        }
        layout.animation.setAnimation(viewData.animation)
    }

    override fun initViews() {
        bindClickListeners()
    }

    private object LayoutId {
        val layoutId = R.layout.view_photos_tutorial

    }

    interface PhotosTutorialListener {
        fun onContinue()
        fun onSkip()
    }
}
