/*
 * Gives access to the booking storages, the last saved declaration and a per-step completion
 * result.
 */
package app.booking.storage

import appointment3.BookAppointmentDeclaration
import appointment3.FlowStep

/**
 * Extracts all storage instances
 * */
interface BookingStorage {
    /**
     * Can be read before any declaration exists.
     */
    val storages: BookAppointmentStorages
    fun getDocument(): BookAppointmentDeclaration?
    fun resolveStep(step: FlowStep): StepResult
}
