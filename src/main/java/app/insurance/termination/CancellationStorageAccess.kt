/*
 * Exposes the three nullable termination answers as mutable Storage properties.
 */
package app.insurance.termination

import quote.status.Storage

interface CancellationStorageAccess : Storage {
    var cancellationReason: ClaimReason?
    var cancelledCompany: InsurerName?
    var wasOutstandingBalanceSolved: Boolean?
}
