/*
 * Adds an extension that runs one callback when a value animator stops, whether it ends or is
 * cancelled.
 */
package ui.animation

import android.animation.Animator
import android.animation.ValueAnimator

/**
 * A null completion still registers a listener that does nothing. On cancel, Android calls
 * onAnimationCancel and then onAnimationEnd, so both calls invoke the completion.
 */
fun ValueAnimator.addOnEndListener(completion: (() -> Unit)?) {
    this.addListener(object: Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) {
            completion?.invoke()
        }

        override fun onAnimationEnd(animation: Animator) {
            completion?.invoke()
        }

        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}
    })
}
