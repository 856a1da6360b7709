/*
 * Declares the contract for fetching offline documents as view data.
 */
package app.documents3

import app.documents2.OfflineDocumentsViewData

interface DocumentRepository {

    fun documents(): OfflineDocumentsViewData
}
