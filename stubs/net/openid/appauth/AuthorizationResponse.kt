// Stand-in for AppAuth (net.openid:appauth): the members the app calls. A response exists only
// when the redirect carries a code, which the sign-in stand-in's page hands out (SignInServer.authorize).
package net.openid.appauth

import android.content.Intent

class AuthorizationResponse(
    val configuration: AuthorizationServiceConfiguration,
    val authorizationCode: String,
) {
    fun createTokenExchangeRequest(): TokenRequest =
        TokenRequest(configuration, "authorization_code", authorizationCode = authorizationCode)

    companion object {
        const val EXTRA_CONFIGURATION = "net.openid.appauth.AuthorizationServiceConfiguration"

        @JvmStatic
        fun fromIntent(dataIntent: Intent): AuthorizationResponse? {
            val code = dataIntent.data?.getQueryParameter("code") ?: return null
            val config = dataIntent.getStringExtra(EXTRA_CONFIGURATION) ?: return null
            return AuthorizationResponse(AuthorizationServiceConfiguration.fromJson(config), code)
        }
    }
}
