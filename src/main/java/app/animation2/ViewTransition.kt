/*
 * Builds and immediately starts view animations for three transitions: collapsing a view's height
 * to zero and hiding it, expanding a view to its measured height, and squashing scaleY to zero and
 * back so content can be swapped at the midpoint. Callers pick a transition subtype and call
 * animate, which dispatches to a private factory. The factory builds one or more animators with a
 * shared linear interpolator, groups them in an AnimatorSet and returns that set already running.
 * Optional alpha targets run alongside the height change, and the caller's completion callback is
 * attached to the set.
 */
package app.animation2

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import viewutils.AnimationHelper

sealed class ViewTransition {

    /**
     * Collapses the view; when alpha is set, the view also fades toward that value while it
     * shrinks.
     */
    data class SlideUp(
        val alpha: Alpha? = null
    ) : ViewTransition()

    /**
     * Expands the view; containerWidth, when given, replaces the view's own width when measuring
     * the target height, and alpha, when given, fades in from fully transparent.
     */
    data class SlideDown(
        val alpha: Alpha? = null,
        val containerWidth: Int? = null
    ) : ViewTransition()

    /**
     * changeTextCompletion runs once the view is squashed flat, between the two halves of the
     * flip.
     */
    data class Flip(
        val changeTextCompletion: (() -> Unit)?
    ) : ViewTransition()

    fun animate(
        view: View,
        duration: Long,
        completion: ((Boolean) -> Unit)?
    ): Animator {
        /**
         * The when has no else branch, so adding a subtype fails to compile until it gets its own
         * case here.
         */
        return when (this) {
            is SlideUp ->
                AnimatorFactory.animateSlideUp(this, view, duration, completion)

            is SlideDown ->
                AnimatorFactory.animateSlideDown(this, view, duration, completion)

            is Flip ->
                AnimatorFactory.animateFlip(this, view, duration, completion)
        }
    }

    private object AnimatorFactory {

        /**
         * One stateless linear interpolator is shared by every animator built here, so all
         * transitions move at constant speed.
         */
        private val interpolator: Interpolator = LinearInterpolator()

        private fun View.applyHeight(height: Int) {
            // Reassigning layoutParams, rather than only changing the height field, makes the view
            // request a new layout so the new height appears on screen.
            layoutParams = layoutParams.apply { this.height = height }
        }

        private fun View.applyAlpha(alpha: Float) {
            this.alpha = alpha
        }

        private fun View.applyHeightUpdate(height: Int) {
            layoutParams = layoutParams.apply { this.height = height }
        }

        private fun View.applyAlphaUpdate(alpha: Float) {
            this.alpha = alpha
        }

        private fun View.applyScaleYUpdate(scaleY: Float) {
            this.scaleY = scaleY
        }

        private fun View.applyScaleY(scaleY: Float) {
            this.scaleY = scaleY
        }

        fun animateSlideUp(
            action: SlideUp,
            view: View,
            duration: Long,
            completion: ((Boolean) -> Unit)?
        ): Animator {

            val animators = mutableListOf<Animator>()

            // Height shrink
            animators += AnimationHelper.intAnimator(
                view.height,
                0,
                duration,
                interpolator,
                { view.applyHeightUpdate(it) }
            )

            // Alpha fade
            action.alpha?.let { alpha ->
                animators += AnimationHelper.animateFloat(
                    view.alpha,
                    alpha.value,
                    duration,
                    interpolator,
                    { view.applyAlphaUpdate(it) }
                )
            }

            // Height and fade run together over the same duration, and start() is called before
            // returning, so the caller gets an animator that is already running.
            val set = AnimatorSet().apply {
                playTogether(animators)
                // Hide after finishing
                AnimationHelper.addCompletion(this) { animationSuccess ->
                    if (animationSuccess) {
                        // The view is set to GONE only when the callback flag is true; otherwise
                        // nothing here resets its height or alpha.
                        view.visibility = View.GONE
                        // Alpha is pinned to the fade target; for example, Transparent leaves the
                        // hidden view at alpha 0.
                        action.alpha?.let { view.alpha = it.value }
                    }
                    completion?.invoke(animationSuccess)
                }
                start()
            }

            return set
        }

        fun animateSlideDown(
            action: SlideDown,
            view: View,
            duration: Long,
            completion: ((Boolean) -> Unit)?
        ): Animator {

            val animators = mutableListOf<Animator>()

            // Measure target height
            val width = action.containerWidth ?: view.width
            // An EXACTLY width with an UNSPECIFIED height yields the content's natural height at
            // that width; with containerWidth 360, the view is measured as if 360 px wide,
            // whatever its current width.
            view.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val targetHeight = view.measuredHeight

            // Prepare view
            view.visibility = View.VISIBLE
            // When a fade is requested, alpha is forced to 0 first, so the fade below always
            // starts from Transparent rather than from the current alpha.
            action.alpha?.let { view.alpha = ViewTransition.Alpha.Transparent.value }

            // Height animation
            animators += AnimationHelper.intAnimator(
                view.height,
                targetHeight,
                duration,
                interpolator,
                { view.applyHeight(it) }
            )

            // Alpha animation
            action.alpha?.let { alpha ->
                animators += AnimationHelper.animateFloat(
                    view.alpha,
                    alpha.value,
                    duration,
                    interpolator,
                    { view.applyAlpha(it) }
                )
            }

            val set = AnimatorSet().apply {
                playTogether(animators)

                // Unlike SlideUp, no visibility or alpha cleanup runs at the end; the caller's
                // callback is attached as given.
                AnimationHelper.addCompletion(this, completion)

                start()
            }

            return set
        }

        fun animateFlip(
            action: Flip,
            view: View,
            duration: Long,
            completion: ((Boolean) -> Unit)?
        ): Animator {

            val steps = mutableListOf<Animator>()

            // rotationX is reset so the flip comes only from scaleY.
            view.rotationX = 0f

            // Both steps use fixed scales rather than the view's current scaleY, so a flip started
            // mid-squash first jumps to 1.
            val startScale = ViewTransition.ScaleState.ScaleExpanded
            val endScale = ViewTransition.ScaleState.ScaleCollapsed

            // 1. Shrink scaleY
            val shrink = AnimationHelper.animateFloat(
                startScale.scale,
                endScale.scale,
                duration,
                interpolator,
                { view.applyScaleYUpdate(it) }
            )

            steps += shrink

            // Once collapsed, invoke changeTextCompletion()
            AnimationHelper.addCompletion(shrink) {
                action.changeTextCompletion?.invoke()
            }

            // 2. Expand again
            val expand = AnimationHelper.animateFloat(
                endScale.scale,
                startScale.scale,
                duration,
                interpolator,
                { view.applyScaleY(it) }
            )

            steps += expand

            // Play sequentially
            val set = AnimatorSet().apply {
                // Each step lasts duration, so a duration of 300 ms gives a 600 ms flip, with the
                // midpoint callback at about 300 ms.
                playSequentially(steps)

                // Optional final completion
                AnimationHelper.addCompletion(this, completion)

                start()
            }

            return set
        }
    }

    sealed class ScaleState(val scale: Float) {
        object ScaleExpanded : ScaleState(1f)
        object ScaleCollapsed : ScaleState(0f)
    }

    sealed class Alpha(val value: Float) {
        object Transparent : Alpha(0f)
        object Opaque : Alpha(1f)
    }
}
