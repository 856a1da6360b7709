package featureflags

/**
 * Read on every access; the key string is the only link to the remote value.
 */
object LowMileageDriverFlag {
    /**
     * Returns true if the "Low Mileage Driver" quote is available in remote config.
     */
    val isLowMileageDriverQuoteAvailable: Boolean
        get() = c7.a_2.a(I6.a_2.a)
            .k("car_quote_available_low_mileage_driver")
}
