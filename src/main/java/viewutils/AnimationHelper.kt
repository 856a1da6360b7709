package viewutils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.animation.Interpolator

/** Value animators of the design library's views. */
object AnimationHelper {

    /** An animator from [from] to [to] over [duration] ms that hands each value to [onUpdate]. */
    fun intAnimator(from: Int, to: Int, duration: Long, interpolator: Interpolator, onUpdate: (Int) -> Unit): ValueAnimator =
        ValueAnimator.ofInt(from, to).apply {
            this.duration = duration
            this.interpolator = interpolator
            addUpdateListener { onUpdate(it.animatedValue as Int) }
        }

    /** An animator from [from] to [to] over [duration] ms that hands each value to [onUpdate]. */
    fun animateFloat(from: Float, to: Float, duration: Long, interpolator: Interpolator, onUpdate: (Float) -> Unit): ValueAnimator =
        ValueAnimator.ofFloat(from, to).apply {
            this.duration = duration
            this.interpolator = interpolator
            addUpdateListener { onUpdate(it.animatedValue as Float) }
        }

    /** Runs [action] when [animator] ends. */
    fun onEnd(animator: Animator, action: () -> Unit) {
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) = action()
        })
    }

    /** Runs [completion] when [animator] ends, with false if it was cancelled first. */
    fun addCompletion(animator: Animator, completion: ((Boolean) -> Unit)?) {
        animator.addListener(object : AnimatorListenerAdapter() {
            private var cancelled = false
            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }
            override fun onAnimationEnd(animation: Animator) {
                completion?.invoke(!cancelled)
            }
        })
    }
}
