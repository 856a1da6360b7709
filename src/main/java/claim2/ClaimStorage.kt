/*
 * Step result that carries an optional claim identifier, which can be read and written.
 */
package claim2

import app.booking.storage.StepResult

interface ClaimStorage : StepResult {
    var claimId: String?
}
