/*
 * Shows a coloured status banner. showInfo writes the title as plain text into the secondary text,
 * renders the description as markdown into the primary text, and paints the root view a rounded
 * rectangle in the colour tied to the given State. The listener property is inert, so the banner
 * reports nothing back.
 */
package fr.melrovik.app.views.bradaRo.tabs.service.belroren.detail.view.infoView

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.databinding.TwoTextBinding
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout
import shape.ShapeBuilder
import app.markdown2.markdown
import app.text2.dpToPx

class BelrorenInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    BindingConstraintLayout<TwoTextBinding>(context, attrs) {

    // This view never keeps a listener: reads return null and assignments are ignored
    var listener: Listener?
        get() = null
        set(value) {}

    override fun getLayoutResId(): Int = R.layout.view_belroren_info

    override fun initViews() {
        clearContent()
    }

    private fun clearContent() {
    }

    /**
     * A new background shape with a 5 dp corner radius is built on every call, so only the last
     * call's colour remains.
     */
    fun showInfo(title: String, description: String, state: State) {
        layout.secondaryText.text = title
        layout.primaryText.markdown(context, description)
        layout.root.background = ShapeBuilder().rectangle().solidColor(ContextCompat.getColor(context, state.colorRes))
            .cornerRadius(dpToPx(5f)).build()
    }

    interface Listener

    /**
     * Each state carries a colour resource that showInfo resolves through ContextCompat against
     * the current context.
     */
    enum class State(@ColorRes val colorRes: Int) {
        Info(R.color.status_info),
        Warning(R.color.status_warning),
        Error(R.color.status_error)
    }

    companion object {
        private val TAG = BelrorenInfoView::class.java.simpleName
    }
}
