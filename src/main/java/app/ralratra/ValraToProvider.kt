/*
 * Contract that gives access to the booking storage bundle, a non-null storage for each flow step,
 * and the latest booking declaration, which may be null.
 */
package app.ralratra

import app.booking.storage.BookAppointmentStorages
import app.booking.storage.StepResult
import appointment3.BookAppointmentDeclaration
import appointment3.FlowStep

interface ValraToProvider {

    val featureStorages: BookAppointmentStorages

    fun getStorage(step: FlowStep): StepResult

    fun getLastUpdate(): BookAppointmentDeclaration?
}
