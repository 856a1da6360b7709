/*
 * Shows one titled number, with a progress bar that can take the number's place. setup writes the
 * title and value texts, while showPlaceholder and showValue only toggle visibility, so the two
 * kinds of call can come in any order.
 */
package fr.melrovik.app.views.bradaRo.tabs.service.belroren.detail.view.tabCounter.subview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import app.databinding.ProgressTextBinding
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout

class CounterView(
    context: Context,
    attrs: AttributeSet
) : BindingConstraintLayout<ProgressTextBinding>(context, attrs) {

    private object LayoutIdHolder {
        @LayoutRes val layoutId: Int = R.layout.view_counter
    }

    interface Listener {
    }

    companion object {
        private val TAG: String = CounterView::class.java.simpleName
    }

    // No listener is stored: reads always give null and writes are ignored
    var listener: Listener?
        get() = null
        set(value) {}

    override fun getLayoutResId(): Int = LayoutIdHolder.layoutId

    /**
     * title is a string resource id resolved in setup; value may be null.
     */
    data class Model(
    @StringRes val title: Int,
    val value: Int?
    )

    override fun initViews() {
        initialize()
    }
    private fun initialize() {

    }

    fun showPlaceholder() {
        // GONE rather than INVISIBLE, so the hidden view takes no space in the ConstraintLayout.
        layout.secondaryText.visibility = View.GONE
        layout.progressBar.visibility = View.VISIBLE
    }

    fun showValue() {
        layout.secondaryText.visibility = View.VISIBLE
        layout.progressBar.visibility = View.GONE
    }

    fun setup(model: Model) {
        layout.primaryText.text = context.getString(model.title)
        val intValue = model.value
        // For example, Model(title, 42) shows "42", while Model(title, null) leaves a single space
        // in secondaryText.
        if (intValue == null) {
            layout.secondaryText.text = " "
        } else {
            layout.secondaryText.text = intValue.toString()
        }
    }
}
