package environment2

/**
 * The addresses and keys of one backend environment. The base URLs come from the setting
 * "melrovik.backend.url" (a system property), which points them at the backend replacement on
 * 127.0.0.1 by default; the sign-in fields name the OpenID Connect realm on that same host.
 */
data class EnvironmentConfig(
    val baseUri: String = System.getProperty(BACKEND_URL_SETTING) ?: DEFAULT_BACKEND_URL,
    val audience: String = "$baseUri/",
    val clientId: String = "melrovik-app",
    val redirectUri: String = "fr.melrovik.app:/oauth2redirect",
    val endSessionUri: String = "fr.melrovik.app:/logout",
    val apiKey: String = "",
    val appsFlyerKey: String = "",
    val pianoCollectDomain: String = "",
    val pianoSiteId: Int = 0,
    val publishableKey: String = "",
    val didomiApiKey: String = "",
    val didomiNoticeId: String = "",
    private val appId: String = "",
) {
    fun fileBaseUrl(): String = "$baseUri/api/v1/files"

    fun getBaseUrl(): String = baseUri

    fun getAppId(): String = appId

    companion object {
        const val BACKEND_URL_SETTING = "melrovik.backend.url"
        const val DEFAULT_BACKEND_URL = "http://127.0.0.1:8080"
    }
}
