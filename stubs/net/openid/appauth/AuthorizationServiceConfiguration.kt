// Stand-in for AppAuth (net.openid:appauth): the members the app calls, talking to the sign-in
// stand-in (signin.SignInServer) instead of the insurer's OpenID Connect server.
package net.openid.appauth

import android.net.Uri
import org.json.JSONObject

class AuthorizationServiceConfiguration(
    val authorizationEndpoint: Uri,
    val tokenEndpoint: Uri,
    val registrationEndpoint: Uri? = null,
    val endSessionEndpoint: Uri? = null,
) {
    fun interface RetrieveConfigurationCallback {
        fun onFetchConfigurationCompleted(
            serviceConfiguration: AuthorizationServiceConfiguration?,
            ex: AuthorizationException?,
        )
    }

    fun toJsonString(): String = JSONObject()
        .put("authorizationEndpoint", authorizationEndpoint.toString())
        .put("tokenEndpoint", tokenEndpoint.toString())
        .put("registrationEndpoint", registrationEndpoint?.toString())
        .put("endSessionEndpoint", endSessionEndpoint?.toString())
        .toString()

    companion object {
        /**
         * Answers with the Keycloak endpoints under the issuer, as its discovery document would.
         */
        @JvmStatic
        fun fetchFromIssuer(openIdConnectIssuerUri: Uri, callback: RetrieveConfigurationCallback) {
            // The callback runs at once on the caller's thread, with no network fetch and never an
            // exception, whereas AppAuth fetches the discovery document asynchronously.
            val base = "$openIdConnectIssuerUri/protocol/openid-connect"
            callback.onFetchConfigurationCompleted(
                AuthorizationServiceConfiguration(
                    Uri.parse("$base/auth"),
                    Uri.parse("$base/token"),
                    null,
                    Uri.parse("$base/logout"),
                ),
                null,
            )
        }

        @JvmStatic
        fun fromJson(jsonStr: String): AuthorizationServiceConfiguration {
            val json = JSONObject(jsonStr)
            // A missing required endpoint throws NullPointerException through the !! below, where
            // AppAuth throws JSONException.
            fun uri(name: String) = json.optString(name).takeIf { it.isNotEmpty() && it != "null" }?.let(Uri::parse)
            return AuthorizationServiceConfiguration(
                uri("authorizationEndpoint")!!,
                uri("tokenEndpoint")!!,
                uri("registrationEndpoint"),
                uri("endSessionEndpoint"),
            )
        }
    }
}
