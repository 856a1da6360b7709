// Stand-in for AppAuth (net.openid:appauth): the members the app calls.
package net.openid.appauth

import org.json.JSONObject

class AuthState() {
    var configuration: AuthorizationServiceConfiguration? = null
        private set
    var accessToken: String? = null
        private set
    var refreshToken: String? = null
        private set
    var idToken: String? = null
        private set
    var accessTokenExpirationTime: Long? = null
        private set
    var authorizationException: AuthorizationException? = null
        private set

    constructor(config: AuthorizationServiceConfiguration) : this() {
        configuration = config
    }

    fun update(response: TokenResponse?, ex: AuthorizationException?) {
        authorizationException = ex
        if (response != null) {
            accessToken = response.accessToken
            idToken = response.idToken ?: idToken
            refreshToken = response.refreshToken ?: refreshToken
            accessTokenExpirationTime = response.accessTokenExpirationTime
        }
    }

    /**
     * Here this only clears the tokens and records ex. It keeps neither the response nor its code,
     * whereas AppAuth keeps the last authorization response.
     */
    fun update(response: AuthorizationResponse?, ex: AuthorizationException?) {
        authorizationException = ex
        if (response != null) {
            accessToken = null
            refreshToken = null
            idToken = null
            accessTokenExpirationTime = null
        }
    }

    fun createTokenRefreshRequest(): TokenRequest {
        val config = checkNotNull(configuration) { "No service configuration" }
        val token = checkNotNull(refreshToken) { "No refresh token available" }
        return TokenRequest(config, "refresh_token", refreshToken = token)
    }

    /**
     * This writes its own flat keys rather than AppAuth's JSON layout, so only this stub's
     * jsonDeserialize reads it back.
     */
    fun jsonSerializeString(): String = JSONObject()
        .put("configuration", configuration?.toJsonString())
        .put("accessToken", accessToken)
        .put("refreshToken", refreshToken)
        .put("idToken", idToken)
        .put("accessTokenExpirationTime", accessTokenExpirationTime)
        .toString()

    companion object {
        @JvmStatic
        fun jsonDeserialize(jsonStr: String): AuthState {
            val json = JSONObject(jsonStr)
            fun str(name: String) = if (json.isNull(name)) null else json.getString(name)
            return AuthState().apply {
                configuration = str("configuration")?.let(AuthorizationServiceConfiguration::fromJson)
                accessToken = str("accessToken")
                refreshToken = str("refreshToken")
                idToken = str("idToken")
                accessTokenExpirationTime = if (json.isNull("accessTokenExpirationTime")) null else json.getLong("accessTokenExpirationTime")
            }
        }
    }
}
