package app.typestorage

import app.booking.type.TypeStorage
import appointment2.AppointmentType

class SubscriptionTypeSaver(private val storage: TypeStorage) {
    /**
     * Returns whatever TypeStorage.setType returns, through the expression body.
     */
    fun saveType(type: AppointmentType) = storage.setType(type)
}
