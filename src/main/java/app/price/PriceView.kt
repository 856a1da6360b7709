package app.price

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.updateLayoutParams
import viewutils.AnimationHelper
import app.databinding.PriceViewBinding
import app.device2.DeviceInfo
import app.helpers.LayoutUtils
import app.markdown2.markdown
import app.quote.eligibility.QTelreRixViewData as EligibilityViewData
import fr.melrovik.app.base.BindingLinearLayout
import ui.animation.SlideAnimation
import ui.animation.TranslationAxis
import fr.melrovik.app.R

/**
 * A view displaying the price bubble with an animated icon
 */
class PriceView (context: Context) : BindingLinearLayout<PriceViewBinding>(context) {

    override fun getLayoutResId() : Int = R.layout.price_view

    /**
     * Stays 0.0 until setPrice or showBubble sets it.
     */
    private var price = 0.00

    /** Animate visibility of contents of this view: fade in or out */
    private fun animateVisibility(
        isVisible : Boolean,
        completion: (() -> Unit)?
    ) : ValueAnimator {

        // Defining initial and final values for the animation
        // (isVisible = from alpha 1 to alpha 0, otherwise from alpha 0 to alpha 1)
        val initialValue = if (isVisible) 1.0f else 0.0f
        // The end value is the opposite of the start, so isVisible true fades the contents out and
        // false fades them in over 300 ms.
        val finalValue = if (isVisible) 0.0f else 1.0f

        val animator = AnimationHelper.animateFloat(
            initialValue,
            finalValue,
            300,
            LinearInterpolator()
        ) { alpha ->
            // Only changes alpha of the contents of this view
            layout.bubbleBackground.alpha = alpha
            layout.certifiedText.alpha = alpha
            layout.priceContainer.alpha = alpha
        }

        AnimationHelper.onEnd(animator) {
            completion?.invoke()
        }

        return animator
    }

    /** Launching the shine animation towards center */
    private fun launchAnimation() {
        // Waiting for layout to calculate width of the icon
        val width = layout.iconView.width
        // A width of 0 means the icon is not laid out yet; this method runs again once it is.
        if (width == 0) {
            LayoutUtils.whenLaidOut(layout.iconView, ::launchAnimation)
            return
        }

        // Setting initial position of the shine rectangle to the left
        layout.shineView.x = -width.toFloat()

        // Setting animator of the shine
        val slideAnimation = SlideAnimation(
            layout.shineView,
            -width.toFloat(),
            0.0f,
            axis = TranslationAxis.X,
            durationInMillis = 400,
            timeInterpolator = OvershootInterpolator(1.2f)
        )

        // Setting animator of the contents' alpha
        val visibilityAnimator = animateVisibility(isVisible = false) {
            // The shine keeps its current alpha until the contents have faded in, then becomes
            // opaque for its slide.
            layout.shineView.alpha = 1.0f
        }

        // Running the animators: contents' alpha first, then the shine
        val animatorSet = AnimatorSet()
        // The slide waits for the 300 ms fade to end, so the whole sequence takes about 700 ms.
        animatorSet.playSequentially(visibilityAnimator, slideAnimation.animator)
        animatorSet.start()
    }

    /** Sets up "real" look of the bubble */
    private fun setupDisplay(animated : Boolean) {
        if (animated) launchAnimation()

        // Not animating => only placing the icon in its final state
        else {
            // Final state of the slide and fade, applied without animation.
            layout.shineView.x = 0.0f
            layout.shineView.alpha = 1.0f
        }
    }

    private fun matchViewHeights() {
        val iconHeight = layout.iconView.height
        if (iconHeight == 0) {
            LayoutUtils.whenLaidOut(layout.iconView) { matchViewHeights() }
            return
        }

        // Making animated icon 20% bigger
        val f = 1.2f
        // Truncated to whole pixels: an icon of 50 px becomes 60, one of 47 px becomes 56.
        layout.iconView.updateLayoutParams {
            height = (iconHeight * f).toInt()
        }

        // Making height of each element inside bubble same
        layout.bubbleBackground.updateLayoutParams {
            // These use the height read before B was enlarged.
            height = iconHeight
        }
        layout.priceContainer.updateLayoutParams {
            height = iconHeight
        }
        layout.certifiedContainer.updateLayoutParams {
            height = iconHeight
        }
    }

    override fun initViews() {
        matchViewHeights()

        val deviceName = DeviceInfo.getDeviceName(context)

        layout.messageText.markdown(context, context.getString(R.string.eligibility_bubble_message, deviceName)) { }
    }

    fun setPrice(price: Double) {
        this.price = price
        updatePriceLabel()
    }

    private fun updatePriceLabel() {
        layout.priceLabel.setPriceLabel(
            context.getString(R.string.price_view_label),
            price,
            context.getString(R.string.currency_locale)
        )
    }

    private fun setContentVisible(
        visible : Boolean,
        animated : Boolean = true,
        completion: (() -> Unit)? = null) {

        if (animated) {
            animateVisibility(visible, completion).start()

        // Changing alpha immediately; need to call completion manually
        } else {
            // visible describes the current state, as in animateVisibility: true sets alpha 0 and
            // false sets alpha 1, the end values the fade would reach.
            val alpha = if (visible) 0.0f else 1.0f

            layout.bubbleBackground.alpha = alpha
            layout.priceContainer.alpha = alpha
            layout.certifiedText.alpha = alpha

            completion?.invoke()
        }
    }

    fun showBubble(
        price: Double,
        animated: Boolean,
        bubbleType: EligibilityViewData.BubbleType)
    {
        // INVISIBLE keeps the hidden view's space, so switching types does not change the bubble's
        // size.
        when (bubbleType) {
            EligibilityViewData.BubbleType.None -> {
                layout.priceContainer.visibility = View.VISIBLE
                layout.certifiedContainer.visibility = View.INVISIBLE
            }

            is EligibilityViewData.BubbleType.Certified -> {
                layout.priceContainer.visibility = View.INVISIBLE
                layout.certifiedContainer.visibility = View.VISIBLE

                layout.certifiedLogo.setImageResource(bubbleType.authorityLogo)
                layout.certifiedText.setTextColor(ContextCompat.getColor(context, R.color.color_white))

                layout.certifiedText.typeface = ResourcesCompat.getFont(context, R.font.oswald_regular)
                layout.certifiedText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23f)
                layout.certifiedText.text = String.format(
                    context.getString(R.string.eligibility_bubble_cancel),
                    context.getString(bubbleType.authorityName)
                )
            }
        }

        // Resetting alpha of the contents before animations are played
        setContentVisible(
            visible = false,
            animated = false
        )

        // Stored before updating the label, which reads this field rather than the argument.
        this.price = price

        updatePriceLabel()

        setupDisplay(animated)
    }

}
