/*
 * Header layout that inflates a fixed layout through BindingLinearLayout and fills its bound title
 * and text views from string resources. getLayoutResId supplies the layout id from a nested holder
 * object. initViews writes the content into the bound views.
 */
package documents2

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.LayoutRes
import app.databinding.TitleBinding
import app.markdown.MarkdownToken
import app.markdown2.markdown
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout

class DocumentsHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BindingLinearLayout<TitleBinding>(context, attrs, defStyle) {

    companion object {

        private val TAG: String = DocumentsHeaderView::class.java.simpleName
    }

    private object LayoutHolder {
        @LayoutRes
        internal val layoutRes: Int = R.layout.view_offline_documents_header
    }

    @LayoutRes
    override fun getLayoutResId(): Int {
        return LayoutHolder.layoutRes
    }

    override fun initViews() {
        layout.titleView.setTextFromResId(R.string.profile_account_title)

        // The message string is parsed as markdown, and normal tokens get the black text colour
        // resource.
        layout.textView.markdown(context, context.getString(R.string.session_dematerialization_proxy_message)) {
            setColor(R.color.black_text, MarkdownToken.Normal)
        }
    }

}
