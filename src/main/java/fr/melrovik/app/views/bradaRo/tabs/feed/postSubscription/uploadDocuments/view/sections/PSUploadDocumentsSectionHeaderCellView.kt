/*
 * Section header cell that shows a single line of title text supplied by setTitle.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.postSubscription.uploadDocuments.view.sections

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.LayoutRes
import app.databinding.SingleTextBinding3
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout

class PSUploadDocumentsSectionHeaderCellView(
    context: Context,
    attrs: AttributeSet
) :
    BindingConstraintLayout<SingleTextBinding3>(
        context,
        attrs
    ) {

    companion object {
        private val TAG = PSUploadDocumentsSectionHeaderCellView::class.java.simpleName
    }

    override fun getLayoutResId(): Int = LayoutHolder.LAYOUT_RES_ID

    /**
     * Nothing to prepare here, since the text is only set from outside through setTitle.
     */
    override fun initViews() {
    }

    /**
     * The title is shown as given, with no formatting or resource lookup.
     */
    fun setTitle(title: String) {
        layout.textView.text = title
    }

    private object LayoutHolder {
        @LayoutRes
        val LAYOUT_RES_ID = R.layout.view_p_s_upload_documents_section_header_cell
    }
}
