/*
 * Records the chosen appointment type by writing it into the injected type storage.
 */
package app.typestorage

import app.booking.type.TypeStorage
import appointment2.AppointmentType

class SubscriptionTypeSaver(private val storage: TypeStorage) {
    fun saveType(type: AppointmentType) {
        storage.type = type
    }
}
