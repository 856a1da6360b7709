/*
 * Holds a type fixed at construction, always reports complete, and throws IllegalStateException on
 * any later assignment.
 */
package app.booking.type

import appointment2.AppointmentType

class ContractReadonlyStorage(type: AppointmentType?) : TypeStorage {

    override var type: AppointmentType? = type
        set(value) {
            throw IllegalStateException("contractRef cannot be reset on BAContractReadonlyStorage")
        }

    override fun isComplete() = true
}
