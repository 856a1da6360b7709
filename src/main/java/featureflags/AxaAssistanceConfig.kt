package featureflags

object AxaAssistanceConfig {
    /**
     * Retrieves the AXA assistance url from remote config.
     */
    fun getUrl(): String {
        // Distinct key from AssistanceCredentials.getUrl; the two URLs are configured
        // independently.
        return c7.a_2.a(I6.a_2.a)
            .q("assistance_axa_url")
    }
}
