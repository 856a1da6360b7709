/*
 * Implements ProfileSource by forwarding every getData call to the given DocumentRepository's
 * documents method.
 */
package app.profile.delegate

import app.documents2.OfflineDocumentsViewData
import app.documents3.DocumentRepository

class DelegatingProfileSource(
    local: DocumentRepository,
) : ProfileSource {
    private val delegate = local

    override fun getData(): OfflineDocumentsViewData {
        return delegate.documents()
    }
}
