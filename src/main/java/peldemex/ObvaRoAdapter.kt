package peldemex

import app.storage12.TypeStorage
import housing.type.HousingType
import vehicle.type.local.VehicleTypeLocalSource

/**
 * Adapts a TypeStorage to the VehicleTypeLocalSource interface.
 */
class ObvaRoAdapter(
    private val storage: TypeStorage
) : VehicleTypeLocalSource {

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
    override fun select(type: HousingType?) {
        // Null is passed straight through to the storage.
        storage.type = type
    }

    /**
     * Returns static list of supported housing types.
     */
    override val types: List<HousingType> get() = vehicleTypes

    /**
     * Reads the availability flag from storage.
     */
    override val available: Boolean? get() = storage.isStudentAvailable
}
