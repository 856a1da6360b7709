package app.housing2

/**
 * Represents the option for number of vehicles.
 *
 * Values:
 * - One      : Single vehicle
 * - Multiple : More than one vehicle
 */
enum class VehicleCountOption(val value: String) {

    /** Single vehicle */
    One("one"),

    /** Multiple vehicles */
    Multiple("multiple")
}
