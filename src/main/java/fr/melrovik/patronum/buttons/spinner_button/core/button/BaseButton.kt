package fr.melrovik.patronum.buttons.spinner_button.core.button

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * A button that morphs into a circle while loading: its width shrinks to its height and its text
 * is hidden, then [revertAnimation] brings back the width and text it had.
 */
open class BaseButton(context: Context, attrs: AttributeSet) : AppCompatButton(context, attrs) {

    /** The size and text the button had before it started loading. */
    data class InitialState(val width: Int, val text: CharSequence)

    var initialState = InitialState(0, "")
        private set

    /** The width of the loading circle: the button's height. */
    val finalWidth: Int
        get() = height

    /** Whether the morph keeps the button centred where it stood (it shifts by half the lost width). */
    var translateOnMorph = false

    fun setButtonText(text: String) {
        setText(text)
        initialState = initialState.copy(text = text)
    }

    /** Puts the button back to scale 0, ready to be scaled up. */
    fun prepareForShow() {
        scaleX = 0f
        scaleY = 0f
    }

    fun startLoadingAnimation() {
        initialState = InitialState(width, text)
        text = ""
        morph(width, finalWidth, null)
    }

    fun revertAnimation(completion: () -> Unit) {
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        morph(width, initialState.width) {
            text = initialState.text
            completion()
        }
    }

    /** Shows [bitmap] in the circle; the error shake and hide are the caller's. */
    fun doneLoadingAnimation(error: Boolean, bitmap: Bitmap) {
        setCompoundDrawablesWithIntrinsicBounds(BitmapDrawable(resources, bitmap), null, null, null)
    }

    private fun morph(from: Int, to: Int, completion: (() -> Unit)?) {
        ValueAnimator.ofInt(from, to).apply {
            duration = 300
            addUpdateListener {
                val value = it.animatedValue as Int
                layoutParams = layoutParams.apply { width = value }
                if (translateOnMorph) translationX = (initialState.width - value) / 2f
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    completion?.invoke()
                }
            })
        }.start()
    }
}
