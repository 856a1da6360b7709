package fr.melrovik.patronum.buttons.spinner_button

import android.animation.Animator
import android.view.View

/**
 * @param type: the button animation type desired
 * @param button: the button that will animate
 * @param completion: will be called when the animation ended
 */
class AnimationEndListener(
    private val type: SpinnerButton.Transition2,
    private val button: SpinnerButton,
    private val completion: (() -> Unit)?
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // Down ends at scale 0; GONE also frees its layout space, and this happens before the
        // completion runs.
        if (type == SpinnerButton.Transition2.Down) {
            button.visibility = View.GONE
        }
        completion?.invoke()
    }

    /**
     * Cancellation does not call the completion.
     */
    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}
}
