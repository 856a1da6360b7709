/*
 * Forwards an appointment type to the subscription type saver for storage.
 */
package app.documents.source

import appointment2.AppointmentType
import app.typestorage.SubscriptionTypeSaver

class DocumentSourceAdapter(
    private val dataSource: SubscriptionTypeSaver,
) {
    fun saveType(type: AppointmentType) {
        dataSource.saveType(type)
    }
}
