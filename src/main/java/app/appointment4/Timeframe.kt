package app.appointment4

/**
 * Time frame in which the appointment takes place.
 */
enum class Timeframe {
    /**
     * The past.
     */
    Past,

    /**
     * Ongoing.
     */
    Ongoing,

    /**
     * The future.
     */
    Oncoming
}
