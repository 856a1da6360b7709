package featureflags

/**
 * Application update and availability flags read from remote config.
 */
object AppUpdateFlags {
    val isUpdateAvailable: Boolean
        get() = c7.a_2.a(I6.a_2.a)
            .k("available_update")

    /**
     * Negated: the key says available and this says unavailable, so a true key gives false.
     */
    val isVersionUnavailable: Boolean
        get() = !c7.a_2.a(I6.a_2.a)
            .k("available_version")

    val isServicesUnavailable: Boolean
        get() = !c7.a_2.a(I6.a_2.a)
            .k("available_services")
}
