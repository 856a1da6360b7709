package app.housing2

/**
 * Estimated annual mileage range.
 *
 * - [Less5000]   : Less than 5,000
 * - [Less8000]   : Less than 8,000
 * - [More8000]   : More than 8,000
 * - [Unknown]    : Not known
 */
enum class AnnualMileageRange(val value: String) {
    /**
     * The backend matches these strings, so constants can be renamed but strings cannot change.
     */
    Less5000("less_5000"),
    Less8000("less_8000"),
    More8000("more_8000"),
    Unknown("unknown")
}
