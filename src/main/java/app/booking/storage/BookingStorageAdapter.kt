/*
 * Implements BookingStorage by reading everything from a ValraToProvider and adds no state or
 * caching of its own.
 */
package app.booking.storage

import app.ralratra.ValraToProvider
import appointment3.BookAppointmentDeclaration
import appointment3.FlowStep

class BookingStorageAdapter(private val local: ValraToProvider) : BookingStorage {

    /**
     * A getter rather than a stored value, so each read returns whatever featureStorages holds at
     * that moment.
     */
    override val storages: BookAppointmentStorages
        get() = local.featureStorages

    override fun getDocument(): BookAppointmentDeclaration? {
        return local.getLastUpdate()
    }

    /**
     * Step lookup is done entirely by getStorage; no check is added here.
     */
    override fun resolveStep(step: FlowStep): StepResult {
        return local.getStorage(step)
    }
}
