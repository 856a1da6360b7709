package app.vehicle8

/**
 * Status of the vehicle repaired.
 */
enum class RepairStatus {
    /**
     * Repaired.
     */
    Done,

    /**
     * Vehicle dropped off to the garage.
     */
    GarageDropped,

    /**
     * Repair to be done.
     */
    Todo,

    /**
     * Fallback entry, separate from the three documented repair stages.
     */
    Unknown,
}
