/*
 * Contract for anything that can produce offline documents view data on request.
 */
package app.profile.delegate

import app.documents2.OfflineDocumentsViewData

interface ProfileSource {
    fun getData(): OfflineDocumentsViewData
}
