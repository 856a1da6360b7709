package app.vehicle8

/**
 * State of a given vehicle.
 */
enum class VehicleState {
    /**
     * Travelling status.
     */
    Travelling,

    /**
     * Parked status.
     */
    Parked,

    /**
     * Unknown status.
     */
    Unknown,
}
