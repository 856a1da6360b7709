/*
 * Holds a mutable, nullable ownership type as a plain AcquisitionTypeSource implementation,
 * starting empty by default.
 */
package acquisition

import ownership.OwnershipType

class AcquisitionTypeHolder(
    override var acquisitionType: OwnershipType? = null
) : AcquisitionTypeSource
