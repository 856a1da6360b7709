/*
 * Contract for turning a VehicleBuilder into view data with a title.
 */
package app.vehicle.manual

interface ManualVehicleMapper {

    fun map(vehicleBuilder: VehicleBuilder): QManualVehicleViewData
}
