/*
 * Holds the answer in memory as a mutable field behind VehicleModifiedStorage.
 */
package app.quote.vehiclemodified

internal data class CQVehicleModifiedStorage(
    private var value: Boolean?
) : VehicleModifiedStorage {
    override fun getValue(): Boolean? = value

    override fun setValue(value: Boolean?) {
        this.value = value
    }
}
