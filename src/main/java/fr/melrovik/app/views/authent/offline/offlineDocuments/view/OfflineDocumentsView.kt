/*
 * Renders a list of offline documents and relays clicks on them. renderState turns the view
 * state's data source into header, section and footer items through HeaderFooterMapper, passing
 * this view as each section's listener, and hands the items to the recycler view. A click inside a
 * section comes back through onSectionDocumentClick and is forwarded to the listener, with this
 * view as the source in place of the section.
 */
package fr.melrovik.app.views.authent.offline.offlineDocuments.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.LayoutRes
import app.databinding.EpoxyListBinding
import app.documents2.OfflineDocument
import app.documents2.OfflineDocumentsViewState
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout
import app.documents.HeaderFooterMapper
import document4.SectionView

class OfflineDocumentsView(context: Context, attributeSet: AttributeSet) : BindingLinearLayout<EpoxyListBinding>(context, attributeSet), SectionView.SectionListener {
    var listener: Listener? = null

    private fun onInit() {
    }

    override fun onSectionDocumentClick(document: OfflineDocument, from: SectionView) {
        // With no listener set, the click is dropped.
        listener?.onDocumentClick(document, this)
    }

    fun renderState(viewState: OfflineDocumentsViewState) {
        val sectionItems = HeaderFooterMapper.toItemsWithHeaderAndFooter(viewState.viewData.dataSource, this@OfflineDocumentsView)
        // Each call replaces all models with the freshly mapped list.
        layout.recyclerView.setModels(sectionItems)
    }

    companion object {
        private val TAG = OfflineDocumentsView::class.java.simpleName
    }

    interface Listener {
        fun onDocumentClick(offlineDocument: OfflineDocument, from: OfflineDocumentsView)
    }

    override fun getLayoutResId(): Int {
        return LayoutHolder.layoutId
    }

    override fun initViews() {
        onInit()
    }

    private object LayoutHolder {
        @LayoutRes
        val layoutId = R.layout.view_offline_documents
    }
}
