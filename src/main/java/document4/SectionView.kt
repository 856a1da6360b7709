/*
 * Shows one document section as a title above a horizontal list of document cells. bindSection
 * passes the section's documents to DocumentItemsMapper with this view as the click listener, so a
 * tap on a cell reaches onDocumentClick. That tap is then forwarded to the SectionListener.
 * initViews must set the horizontal layout manager before any items are set on the list.
 */
package document4

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.databinding.ListHeaderBinding
import app.documents2.DocumentSection
import app.documents2.OfflineDocument
import app.documents.DocumentItemsMapper
import app.sections.SectionLabels
import fr.melrovik.app.base.BindingLinearLayout

class SectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BindingLinearLayout<ListHeaderBinding>(
    context, attrs, defStyleAttr
), DocumentView.DocumentClickListener {

    override fun getLayoutResId(): Int = LayoutHolder.layoutRes

    var listener: SectionListener? = null
    private var section: DocumentSection? = null

    override fun initViews() {
        layout.itemList.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.HORIZONTAL, false
        )
    }

    /**
     * The tapped DocumentView is dropped: the section listener receives this section view instead,
     * and nothing happens if no listener is set.
     */
    override fun onDocumentClick(document: OfflineDocument, itemView: DocumentView) {
        listener?.onSectionDocumentClick(document, this)
    }

    /**
     * Changes only the bottom padding and keeps the current left, top and right values.
     */
    var paddingBottomPx: Int
        get() = paddingBottom
        set(value) {
            setPadding(
                paddingLeft, paddingTop, paddingRight, value
            )
        }

    fun bindSection(section: DocumentSection) {
        this.section = section
        // The stored section is read back here, so the title and items always match the last
        // section bound.
        this.section?.let { sectionData ->
            val sectionTitle = SectionLabels.titleFor(sectionData, context)

            layout.titleText.setTextColor(context.getColor(R.color.blue100))
            layout.titleText.text = sectionTitle

            val items = DocumentItemsMapper.toDocumentModels(sectionData.documents, this)
            // Replaces the list's models on every bind, so a rebound section shows only its own
            // documents.
            layout.itemList.setModels(items)
        }
    }

    companion object {
        private val TAG = SectionView::class.java.simpleName
    }


    private object LayoutHolder {
        val layoutRes = R.layout.view_offline_documents_section_cell
    }

    interface SectionListener {
        fun onSectionDocumentClick(document: OfflineDocument, itemView: SectionView)
    }

}
