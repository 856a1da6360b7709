package acquisition

import ownership.OwnershipType

/**
 * Mutable in-memory holder. Null means no acquisition type has been set.
 */
class AcquisitionTypeHolder(private var acquisitionType: OwnershipType? = null) :
    AcquisitionTypeSource {

    /**
     * Passing null clears a value set earlier.
     */
    override fun setAcquisitionType(type: OwnershipType?) {
        acquisitionType = type
    }

    override fun getAcquisitionType(): OwnershipType? {
        return acquisitionType
    }
}
