package app.vehicle8

/**
 * Kind of animal.
 */
enum class AnimalKind {
    /**
     * Wild animal.
     */
    Wild,

    /**
     * Domestic animal.
     */
    Domestic,

    /**
     * Unknown animal.
     */
    Unknown,
}
