/*
 * Builds the popup card in code: a vertical LinearLayout holding a title, a message, a container
 * for custom content and a row of buttons. Setting config fills all of them through bind. Custom
 * content given as a Fragment needs setFragmentManager to have been called first. A button click
 * goes to listener, with the button's completion handed over as the callback.
 */
package dialog2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.dialog10.PopupFragment
import app.text2.dpToPx
import fr.melrovik.dissendium.dialog.alert.views.DialogButtonView
import shape.ShapeBuilder

/**
 * The alert popup's content: title, message, the optional fragment or view of the dialog, then the
 * buttons side by side, each as wide as its ratio. A button closes the popup, then runs its
 * completion.
 */
@SuppressLint("ViewConstructor")
class DialogContainerView(context: Context) : LinearLayout(context), PopupFragment.HeightProvider {

    private val titleView = TextView(context)
    private val messageView = TextView(context)
    /**
     * The generated ID gives the fragment transaction a container it can target.
     */
    private val customContainer = FrameLayout(context).apply { id = View.generateViewId() }
    private val buttonsRow = LinearLayout(context)
    private var fragmentManager: FragmentManager? = null

    var listener: OverlayListener? = null

    /**
     * Setting null stores null but leaves the views showing whatever was bound last.
     */
    var config: DialogContainerContent? = null
        set(value) {
            field = value
            value?.let { bind(it) }
        }

    /**
     * This reports the laid-out height, which is 0 before the first layout pass.
     */
    override val totalHeight: Int
        get() = height

    init {
        orientation = VERTICAL
        val padding = 20.dpToPx(context)
        setPadding(padding, padding, padding, padding)
        background = ShapeBuilder()
            .rectangle()
            .solidColor(Color.WHITE)
            .cornerRadii(40, 40, 40, 40)
            .build()
        buttonsRow.orientation = HORIZONTAL
        listOf(titleView, messageView, customContainer, buttonsRow).forEach {
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    fun setFragmentManager(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
    }

    private fun bind(content: DialogContainerContent) {
        with(content.config) {
            titleView.style(content.title, titleFont, titleSize, titleColor)
            messageView.style(content.message, messageFont, messageSize, messageColor)
        }
        // Clearing first keeps an earlier custom view from staying next to the new content.
        customContainer.removeAllViews()
        // Without a fragment manager the ?. chain stops and the fragment is not shown.
        // commitAllowingStateLoss lets the commit go through even after the host has saved its
        // state.
        when (val viewType = content.viewType) {
            is DialogViewType.View -> customContainer.addView(viewType.view)
            is DialogViewType.Fragment -> fragmentManager?.beginTransaction()
                ?.replace(customContainer.id, viewType.fragment)
                ?.commitAllowingStateLoss()
            null -> {}
        }
        buttonsRow.removeAllViews()
        content.buttonType.buttons.forEach { button ->
            val view = DialogButtonView(context)
            // Width 0 with weight ratio splits the row by ratio. For example, ratios 1 and 2 give
            // the buttons one third and two thirds of the width.
            view.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, button.ratio)
            view.config = button
            view.setOnClickListener {
                // With no listener set, a click does nothing; the completion is passed to the
                // listener rather than run here.
                listener?.dismissWithCallback { button.completion?.invoke() }
            }
            buttonsRow.addView(view)
        }
    }

    private fun TextView.style(text: CharSequence, font: android.graphics.Typeface, size: Float, color: Int) {
        this.text = text
        typeface = font
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        // color is a colour resource ID resolved against the view's context, and size is in sp.
        setTextColor(ContextCompat.getColor(context, color))
    }
}
