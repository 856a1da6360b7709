/*
 * A StepResult whose reason text can be read and replaced in place.
 */
package app.reason3

import app.booking.storage.StepResult

interface MutableReasonStorage : StepResult {
    var text: String?
}
