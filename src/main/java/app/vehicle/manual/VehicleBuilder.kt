package app.vehicle.manual

interface VehicleBuilder {

    /**
     * The result is either Complete, with a vehicle, or Partial, without one.
     */
    fun build(): VehicleState
}
