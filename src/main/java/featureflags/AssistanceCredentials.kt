package featureflags

object AssistanceCredentials {
    /**
     * Retrieves the Assistance Partner ID from remote config.
     */
    fun getPartnerId(): String {
        return c7.a_2.a(I6.a_2.a)
            .q("assistance_partner_id")
    }

    /**
     * Retrieves the Assistance MAC Key from remote config.
     */
    fun getKeyMac(): String {
        // Each call reads the MAC key from config again; nothing is held in this object.
        return c7.a_2.a(I6.a_2.a)
            .q("assistance_key_mac")
    }

    /**
     * Retrieves the Assistance url from remote config.
     */
    fun getUrl(): String {
        return c7.a_2.a(I6.a_2.a)
            .q("assistance_url")
    }
}
