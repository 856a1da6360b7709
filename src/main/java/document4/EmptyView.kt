/*
 * Inflates the offline documents section separator cell. It has no state, binding or listeners to
 * set up.
 */
package document4

import android.content.Context
import android.util.AttributeSet
import app.R
import app.databinding.PlainBinding
import fr.melrovik.app.base.BindingLinearLayout

class EmptyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BindingLinearLayout<PlainBinding>(
    context, attrs, defStyleAttr
) {

    override fun getLayoutResId(): Int = LayoutHolder.layoutRes


    /**
     * Left empty because the separator has nothing to initialise.
     */
    override fun initViews() {
    }


    companion object {
        private val TAG = EmptyView::class.java.simpleName
    }


    private object LayoutHolder {
        val layoutRes = R.layout.view_offline_documents_section_separator_cell
    }


}
