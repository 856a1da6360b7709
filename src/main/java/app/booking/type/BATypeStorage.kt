package app.booking.type

import appointment2.AppointmentType

/**
 * Editable storage of the chosen appointment type.
 */
data class BATypeStorage(override var type: AppointmentType? = null) : TypeStorage {
    /**
     * Stays false whatever type holds.
     */
    override fun isComplete(): Boolean = false
}
