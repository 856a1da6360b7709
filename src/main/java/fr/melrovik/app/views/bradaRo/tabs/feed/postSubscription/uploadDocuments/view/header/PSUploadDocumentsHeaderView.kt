/*
 * Header of the upload-documents screen: initViews sets a fixed title, and showDescription fills
 * the text below it with a deadline sentence chosen by title type and rendered as markdown.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.postSubscription.uploadDocuments.view.header

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.LayoutRes
import app.databinding.TitleTextBinding
import app.helpers.formatDate
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingConstraintLayout
import fr.melrovik.app.views.bradaRo.tabs.feed.postSubscription.uploadDocuments.view.PSUploadDocumentsView
import app.markdown2.markdown
import ps.upload.PSUploadDocumentsViewState.TitleType
import java.util.Date

class PSUploadDocumentsHeaderView(
    context: Context,
    attrs: AttributeSet
) : BindingConstraintLayout<TitleTextBinding>(context, attrs) {

    companion object {

        private val TAG = PSUploadDocumentsHeaderView::class.java.simpleName
    }

    var listener: PSUploadDocumentsView.AttachmentListener? = null

    override fun getLayoutResId(): Int = LayoutHolder.LAYOUT_RES_ID

    override fun initViews() {

        showTitle()
    }

    private fun showTitle() =
        layout.titleView.setTextFromResId(R.string.incident_expert_upload_documents_title)

    /**
     * Formats limitDate with formatDate and inserts it into the generic or car description string,
     * so the same date appears in either wording.
     */
    fun showDescription(limitDate: Date, titleType: TitleType) {

        val formattedDate = limitDate.formatDate()
        // The when is used as a value, so it must cover every TitleType; adding a type means
        // adding a branch here.
        val descriptionString = when (titleType) {
            TitleType.GENERIC -> context.getString(
                R.string.incident_expert_upload_documents_description,
                formattedDate
            )

            TitleType.CAR -> context.getString(
                R.string.ps_incident_expert_upload_documents_description_car_no_expert,
                formattedDate
            )
        }

        // The text goes through markdown, so emphasis markers in the string resources are rendered
        // rather than shown.
        layout.textView.markdown(context, descriptionString)
    }

    private object LayoutHolder {
        @LayoutRes
        val LAYOUT_RES_ID = R.layout.view_p_s_upload_documents_header
    }
}
