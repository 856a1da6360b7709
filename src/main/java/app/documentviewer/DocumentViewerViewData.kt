/*
 * Holds the document holder (null until set) and its extra actions (empty by default).
 */
package app.documentviewer

import app.document2.DocumentViewerHolder

data class DocumentViewerViewData(
    var document: DocumentViewerHolder? = null,
    var moreActions: List<DocumentAction> = emptyList()
)
