/*
 * Plain Storage holder whose acquisition type stays null until it is assigned.
 */
package acquisition.storage

import ownership.OwnershipType

data class CQAcquisitionTypeStorage(
    override var acquisitionType: OwnershipType? = null
) : AcquisitionTypeHolder
