package app.housing2

/**
 * Driver profile categories.
 */
enum class DriverProfile(val value: String) {

    /** Occasional driver */
    Occasional("occasional"),

    /** Secondary driver */
    Secondary("secondary"),

    /** Accompanied driver */
    Accompanied("accompanied")
}
