/*
 * Shows a header line of text, using a default string resource when no title is given. The layout
 * resource id comes from a private holder object.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.exclusion.view.subviews.header

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.LayoutRes
import app.databinding.TextOnlyBinding4
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout

class QuoteExclusionHeaderView(context: Context, attrs: AttributeSet) : BindingConstraintLayout<TextOnlyBinding4>(context, attrs) {

    var listener: Listener?
        get() = null
        set(value) {}

    interface Listener {
        // empty
    }

    companion object {
        private val TAG: String = QuoteExclusionHeaderView::class.java.simpleName
    }

    //region LIFECYCLE
    override fun getLayoutResId(): Int {
        // The holder object is created the first time it is used, so LAYOUT_RES is set in its init
        // block before getLayoutId can return it.
        return LayoutIdHolder.getLayoutId()
    }

    override fun initViews() {
        onSetup()
    }

    private fun onSetup() {

    }
    //endregion

    fun setHeaderTitle(headerTitle: String?) {
        // Only null selects the default title. An empty string is shown as it is, which leaves the
        // header blank.
        layout.textView.text = headerTitle ?: context.getString(R.string.quote_exclusion_default_header_title)
    }

    //region LAYOUT ID HOLDER
    private object LayoutIdHolder {

        @LayoutRes
        private val LAYOUT_RES: Int

        init {
            LAYOUT_RES = R.layout.view_quote_exclusion_header
        }

        fun getLayoutId(): Int {
            return LAYOUT_RES
        }
    }
    //endregion
}
