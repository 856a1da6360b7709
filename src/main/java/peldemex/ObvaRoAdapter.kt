package peldemex

import app.storage12.TypeStorage
import housing.type.HousingType
import housingsource.HousingTypeSource

/**
 * Adapts a TypeStorage to the HousingTypeSource interface.
 */
class ObvaRoAdapter(
    private val storage: TypeStorage
) : HousingTypeSource {

    /**
     * Fixed choices, House then Apartment. The storage contents never change this list.
     */
    private val vehicleTypes = listOf(
        HousingType.House,
        HousingType.Apartment
    )

    /**
     * Updates the housing type in the underlying storage.
     */
    override fun setType(type: HousingType?) {
        // Null is passed straight through to the storage.
        storage.setType(type)
    }

    /**
     * Returns static list of supported housing types.
     */
    override fun getTypes(): List<HousingType> = vehicleTypes

    /**
     * Reads the availability flag from storage.
     */
    override fun getAvailable(): Boolean? = storage.getStudentAvailable()
}
