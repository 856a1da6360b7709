package featureflags
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig

/**
 * Read on every access; the key string is the only link to the remote value.
 */
object LowMileageDriverFlag {
    /**
     * Returns true if the "Low Mileage Driver" quote is available in remote config.
     */
    val isLowMileageDriverQuoteAvailable: Boolean
        get() = Firebase.remoteConfig
            .getBoolean("car_quote_available_low_mileage_driver")
}
