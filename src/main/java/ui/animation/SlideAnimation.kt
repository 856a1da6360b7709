/*
 * Slides a view along one axis by animating a float from begin to end and writing each frame's
 * value into the view's translation. The animator is built and configured during construction but
 * is not started here. Callers start it through the public animator property, and the completion
 * runs when the animation ends or is cancelled.
 */
package ui.animation

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Interpolator

data class SlideAnimation(val view: View,
                          private val begin: Float,
                          private val end: Float,
                          val axis: TranslationAxis,
                          val durationInMillis: Long,
                          val timeInterpolator: Interpolator? = null,
                          val completion: (() -> Unit)? = null) {
    val animator: ValueAnimator

    /**
     * The listeners and the interpolator are attached before any start, so the first frame already
     * moves the view. A null interpolator gives linear timing in ValueAnimator.
     */
    init {
        animator = ValueAnimator.ofFloat(begin, end)
        animator.duration = durationInMillis
        animator.addUpdateListener { updateTranslation(it) }
        animator.interpolator = timeInterpolator
        animator.addOnEndListener(completion)
    }

    /**
     * Only Float values are applied, and axis None drops the value, so the view stays still. For
     * example, begin 0 and end 200 on Y move translationY from 0 to 200 pixels over
     * durationInMillis.
     */
    private fun updateTranslation(animator: ValueAnimator) {
        (animator.animatedValue as? Float)?.let { value ->
            when (axis) {
                TranslationAxis.X -> view.translationX = value
                TranslationAxis.Y -> view.translationY = value
                else -> {}
            }
        }
    }
}
