/*
 * Storage contract exposing a mutable, nullable residence-status acquisition type.
 */
package app.storage.acquisitiontype

import app.residence.ResidenceStatus
import quote.status.Storage

interface AcquisitionTypeStore : Storage {
    var acquisitionType: ResidenceStatus?
}
