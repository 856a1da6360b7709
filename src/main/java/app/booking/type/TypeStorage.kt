/*
 * A StepResult that also carries the chosen AppointmentType, which may be null.
 */
package app.booking.type

import app.booking.storage.StepResult
import appointment2.AppointmentType

interface TypeStorage : StepResult {
    var type: AppointmentType?
}
