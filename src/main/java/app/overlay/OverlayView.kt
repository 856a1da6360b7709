/*
 * A ConstraintLayout that inflates its overlay layout into itself, paints the container white with
 * rounded corners and reports the container's height as its total height. Assigning config waits
 * until the container has a measured width, then empties the button list and the text.
 */
package app.overlay

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import config.OverlayConfig
import databinding.OverlayBinding
import shape.ShapeBuilder
import dialog2.OverlayListener
import app.dialog10.PopupFragment.HeightProvider

@SuppressLint("ViewConstructor")
class OverlayView(
    context: Context,
) : ConstraintLayout(context),
    HeightProvider {
    private val buttons = mutableListOf<Button>()
    private lateinit var binding: OverlayBinding

    var listener: OverlayListener? = null

    /**
     * This reads the measured height, so it is zero until the container has been laid out.
     */
    override val totalHeight: Int
        get() = binding.container.height

    init {
        initBinding(context)
    }

    private fun clearButtons() {
        buttons.clear()
        binding.text.text = ""
    }

    private fun initBinding(context: Context) {
        // Passing true attaches the inflated layout to this view, and binding must exist before
        // any other member reads it.
        binding = OverlayBinding.inflate(LayoutInflater.from(context), this, true)
        applyBackground()
    }

    private fun applyBackground() {
        binding.container.background =
            ShapeBuilder()
                .rectangle()
                .solidColor(Color.WHITE)
                .cornerRadii(40, 40, 40, 40)
                .build()
    }

    var config: OverlayConfig?
        get() = null
        set(value) {
            // Each assignment starts layoutWhenReady, whatever the value is.
            layoutWhenReady()
        }

    private fun layoutWhenReady() {
        // Until the container has been measured, retry after the next layout pass
        if (binding.container.width == 0) {
            viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removing the listener first makes it fire once; otherwise every later
                        // layout pass would call layoutWhenReady again.
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        layoutWhenReady()
                    }
                },
            )
        } else {
            clearButtons()
        }
    }
}
