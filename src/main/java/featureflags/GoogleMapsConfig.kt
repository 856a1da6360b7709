package featureflags

object GoogleMapsConfig {

    /**
     * Retrieves the Google Maps Places API Key from remote config.
     */
    fun getGoogleMapsApiKey(): String {
        // Fetched anew on each call; nothing is kept in this object.
        return c7.a_2.a(I6.a_2.a)
            .q("care_car_google_maps_places_api_apikey")
    }
}
