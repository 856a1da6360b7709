package app.housing2

/**
 * Inspection location.
 *
 * [AtGarage] : At a garage
 * [AtHome] : At home
 */
enum class InspectionLocation(val value: String) {
    /**
     * These strings keep the at_ prefix: "at_garage" and "at_home".
     */
    AtGarage("at_garage"),
    AtHome("at_home")
}
