/*
 * Maps offline documents to Epoxy models: one document model per item, with a separator between
 * neighbouring items, each keyed by its index.
 */
package app.documents

import app.documents2.OfflineDocument
import com.airbnb.epoxy.EpoxyModel
import document4.DocumentView
import document4.DocumentViewModel
import document4.SeparatorViewModel

internal object DocumentItemsMapper {
    fun toDocumentModels(
        items: List<OfflineDocument>,
        listener: DocumentView.DocumentClickListener?
    ) = items.foldIndexed(mutableListOf<EpoxyModel<*>>()) { i, acc, item ->
        if (i != 0) {
            // No separator comes before index 0, so three items give five models: document_0,
            // separator_1, document_1, separator_2, document_2.
            val separator = SeparatorViewModel().apply { id("separator_%d".format(i)) }
            acc.add(separator)
        }

        val document = DocumentViewModel().apply {
            id("document_%d".format(i))
            document(item)
            listener(listener)
        }
        acc.add(document)
        acc
    }
}
