/*
 * A Storage that also carries a mutable, nullable acquisition ownership type.
 */
package acquisition.storage

import ownership.OwnershipType
import quote.status.Storage

interface AcquisitionTypeHolder : Storage {
    var acquisitionType: OwnershipType?
}
