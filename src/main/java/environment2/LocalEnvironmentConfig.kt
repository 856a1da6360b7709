package environment2

/**
 * The environment of the backend replacement: its base URL comes from the setting
 * "melrovik.backend.url" (a system property), 127.0.0.1 by default, and the sign-in realm and the
 * trace exporter sit on that same host. The service keys are blank: their stand-ins need none.
 */
class LocalEnvironmentConfig(
    private val baseUrl: String = System.getProperty(BACKEND_URL_SETTING) ?: DEFAULT_BACKEND_URL,
) : EnvironmentConfig {
    override val apiKey: String = ""
    override val appsFlyerKey: String = ""
    override val pianoCollectDomain: String = ""
    override val pianoSiteId: Int = 0
    override val didomiApiKey: String = ""
    override val didomiNoticeId: String = ""
    override val publishableKey: String = ""

    override fun getBaseUrl(): String = baseUrl
    override fun getAppId(): String = ""
    override fun fileBaseUrl(): String = "$baseUrl/api/v1/files"

    override val audience: String = baseUrl
    override val realmName: String = "melrovik"
    override val clientId: String = "melrovik-app"
    override val redirectUri: String = "fr.melrovik.app:/oauth2redirect"

    override val type: Environment = Environment.Integration
    override fun exporterUrl(): String = "$baseUrl/v1/traces"
    override fun serviceName(): String = "melrovik-app"

    companion object {
        const val BACKEND_URL_SETTING = "melrovik.backend.url"
        const val DEFAULT_BACKEND_URL = "http://127.0.0.1:8080"
    }
}
