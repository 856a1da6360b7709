package app.housing2

/**
 * License supervision modes.
 *
 * - [Aac] : Early learner's driving (AAC)
 * - [Supervised] : Supervised driving
 * - [Directed] : Directed driving
 */
enum class LicenseSupervisionMode(val value: String) {

    /** Early learner's driving */
    Aac("aac"),

    /** Supervised driving */
    Supervised("supervised"),

    /** Directed driving */
    Directed("directed")

}
