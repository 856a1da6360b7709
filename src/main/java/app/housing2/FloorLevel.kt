package app.housing2

/**
 * Position of the accommodation inside a building.
 *
 * - `Ground` : Ground floor
 * - `Intermediate` : Intermediate floor
 * - `Last` : Last floor
 *
 * Backend value is held in [value].
 */
enum class FloorLevel(private val value: String) {

    /**
     * value is private, so code outside this enum cannot read these strings.
     */
    Ground("ground"),

    Intermediate("intermediate"),

    Last("last")
}
