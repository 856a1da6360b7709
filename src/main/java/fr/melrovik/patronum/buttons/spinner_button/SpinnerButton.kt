/*
 * Drives a button through a loading cycle by tracking a state value. startLoading moves it to
 * Loading. stopAnimation collapses it, with an optional horizontal shake, then scales it down
 * until AnimationEndListener hides it. resetAnimation scales it back up and reverts it to
 * Original. Each public call waits until layout if the view has no height yet.
 */
package fr.melrovik.patronum.buttons.spinner_button

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import views.DeferredRunner
import fr.melrovik.patronum.buttons.spinner_button.core.button.BaseButton
import interpolation.ScaleInterpolator
import java.util.concurrent.TimeUnit

/**
 * A button that can display a loading animation
 */
open class SpinnerButton(
    context: Context,
    attrs: AttributeSet
) : BaseButton(context, attrs) {

    /**
     * Read by resetAnimation and stopAnimation to pick a path, and written only after the matching
     * animation has been started or finished.
     */
    private var state: State = State.Original

    private fun createAnimation(
        type: Transition2,
        completion: (() -> Unit)?
    ): AnimatorSet {
        // Up grows from 0 to an overshoot of 1.3 and settles at 1. Down swells to 1.3 first and
        // ends at 0, so the button shrinks out of sight.
        val x = when (type) {
            Transition2.Up -> ObjectAnimator.ofFloat(this, View.SCALE_X, 0f, 1.3f, 1f)
            Transition2.Down -> ObjectAnimator.ofFloat(this, View.SCALE_X, 1f, 1.3f, 0f)
        }
        val y = when (type) {
            Transition2.Up -> ObjectAnimator.ofFloat(this, View.SCALE_Y, 0f, 1.3f, 1f)
            Transition2.Down -> ObjectAnimator.ofFloat(this, View.SCALE_Y, 1f, 1.3f, 0f)
        }

        val animation = AnimatorSet()
        animation.playTogether(x, y)
        animation.interpolator = ScaleInterpolator()
        animation.duration = 300
        // When the set ends, the listener sets the view to GONE for Down only, then runs the
        // completion.
        animation.addListener(
            AnimationEndListener(type, this, completion)
        )
        return animation
    }

    private fun showOrHide(isShow: Boolean, completion: (() -> Unit)?) {
        if (isShow) {
            // A previous Down left the view GONE, so it must be made visible before it can be
            // scaled up.
            visibility = View.VISIBLE
            prepareForShow()
            playUp(completion)
        } else {
            playDown(completion)
        }
    }

    private fun playUp(completion: (() -> Unit)?) {
        // The revert starts only after the scale-up ends. The caller's completion is chained
        // behind the revert.
        createAnimation(Transition2.Up) {
            restoreOriginalValues { completion?.invoke() }
        }.start()
    }

    private fun playDown(completion: (() -> Unit)?) {
        createAnimation(Transition2.Down, completion).start()
    }

    private fun showThenRestore(completion: (() -> Unit)?) {
        showOrHide(true) {
            completion?.invoke()
        }
    }

    private fun setOriginalValuesAnimation(
        completion: (() -> Unit)?
    ) {
        // The completion runs before state becomes Original, so code inside it still sees the
        // previous state.
        revertAnimation {
            completion?.invoke()
            state = State.Original
        }
    }

    private fun restoreOriginalValues(completion: (() -> Unit)?) {
        setOriginalValuesAnimation(completion)
    }

    private fun completeNow(completion: (() -> Unit)?) {
        completion?.invoke()
    }

    private fun playCollapse(error: Boolean, completion: (() -> Unit)?) {
        val bm = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)
        doneLoadingAnimation(error, bm)
        // Collapse is set right away, so a resetAnimation during the shake or scale-down takes the
        // showThenRestore path.
        state = State.Collapse

        if (error) {
            var h = 0f
            if (translateOnMorph) {
                // Centres the shake on the morph offset. For example, an initial width of 300 and
                // a finalWidth of 100 give h = 100, so the view shakes between 75 and 125 and ends
                // at 100.
                h = (initialState.width - finalWidth) / 2f
            }

            // Horizontal shake around the current position
            val animation = ObjectAnimator.ofFloat(
                this,
                View.TRANSLATION_X,
                h, /*start*/
                h + 25,
                h - 25,
                h + 25,
                h - 25,
                h + 15,
                h - 15,
                h + 6,
                h - 6,
                h    /*end*/
            ).setDuration(Timing.duration)

            animation.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // The shake has to finish before the scale-down starts.
                    showOrHide(false) {
                        completion?.invoke()
                    }
                }

                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })

            animation.start()
        } else {
            showOrHide(false) {
                completion?.invoke()
            }
        }
    }

    private enum class State {
        Original, // The start state
        Loading, // An in-progress loading state
        Collapse // The state just before `Original`
    }

    enum class Transition2 {
        Up, // from 0 to original
        Down // from original to 0
    }

    private object Timing {
        val duration = TimeUnit.SECONDS.toMillis(1)
    }

    /**
     * `null` or empty newText won't update the text
     * `null` completion is allowed
     */
    fun resetAnimation(newText: String? = null, completion: (() -> Unit)? = null) {
        // A height of 0 means the view is not laid out yet, so the call is repeated with the same
        // arguments once layout happens.
        if (height == 0) {
            DeferredRunner.runAfterLayout(this) {
                resetAnimation(newText, completion)
            }
            return
        }

        // Both null and empty text keep the current label.
        if (newText != null && newText.isNotEmpty()) {
            setButtonText(newText)
        }

        when (state) {
            State.Loading -> {
                restoreOriginalValues(completion)
            }
            // A collapsed button was scaled to 0 and hidden, so it must be shown again before it
            // is restored.
            State.Collapse -> {
                showThenRestore(completion)
            }
            else -> {
                // In Original there is nothing to undo, so the completion runs at once.
                completeNow(completion)
            }
        }
    }

    /**
     * Start loading animation
     */
    fun startLoading() {
        if (height == 0) {
            DeferredRunner.runAfterLayout(this) {
                startLoading()
            }
            return
        }

        startLoadingAnimation()
        // Only this state lets stopAnimation collapse the button.
        state = State.Loading
    }

    /**
     * `error` is `true` to play the error shake before hiding, `false` to hide directly
     * `null` completion is allowed
     */
    fun stopAnimation(error: Boolean = false, completion: (() -> Unit)? = null) {
        if (height == 0) {
            DeferredRunner.runAfterLayout(this) {
                stopAnimation(error, completion)
            }
            return
        }

        when (state) {
            State.Loading -> {
                playCollapse(error, completion)
            }
            else -> {
                // Without a loading animation to stop, nothing is played and the completion still
                // runs. This covers a button that is already collapsing.
                completion?.invoke()
            }
        }
    }
}
