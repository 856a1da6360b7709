package app.housing2

/**
 * Represents the insurer name type.
 *
 * This enum differentiates between a known insurer
 * and any other insurer.
 *
 * Values:
 * - Allianz : Predefined insurer
 * - Other   : Any other insurer
 */
enum class InsurerName(val value: String) {

    /** Predefined insurer */
    Allianz("allianz"),

    /** Any other insurer */
    Other("other")
}
