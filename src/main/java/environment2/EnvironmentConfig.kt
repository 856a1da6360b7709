package environment2

/**
 * The keys and addresses of the environment the app runs against (the backend, and the
 * analytics, consent and payment services). The dependency wiring hands one to App and the
 * classes that need it.
 */
interface EnvironmentConfig {
    val apiKey: String
    val appsFlyerKey: String
    val pianoCollectDomain: String
    val pianoSiteId: Int
    val didomiApiKey: String
    val didomiNoticeId: String
    val publishableKey: String

    fun getBaseUrl(): String
    fun getAppId(): String
    fun fileBaseUrl(): String

    // The OpenID Connect sign-in: the Keycloak server (audience), its realm and this app's client.
    val audience: String
    val realmName: String
    val clientId: String
    val redirectUri: String

    // Where the network traces go, and under which service and environment they are named.
    val type: Environment
    fun exporterUrl(): String
    fun serviceName(): String
}
