package vehicle.status

/**
 * A data class with a mutable property, as VSOldVehicleStatusStorage is for the old car.
 */
data class NewVehicleStatusStorageImpl(
    override var dralaBex: DralaBex? = null
) : NewVehicleStatusStorage
