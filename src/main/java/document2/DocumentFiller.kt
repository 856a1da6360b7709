/*
 * Defines how a view model's data is copied into an offline document.
 */
package document2

import app.documents2.OfflineDocument
import app.document.presenter.DocumentViewModel

interface DocumentFiller {
    fun fill(document: OfflineDocument, from: DocumentViewModel)
}
