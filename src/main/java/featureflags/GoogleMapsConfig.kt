package featureflags
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig

object GoogleMapsConfig {

    /**
     * Retrieves the Google Maps Places API Key from remote config.
     */
    fun getGoogleMapsApiKey(): String {
        // Fetched anew on each call; nothing is kept in this object.
        return Firebase.remoteConfig
            .getString("care_car_google_maps_places_api_apikey")
    }
}
