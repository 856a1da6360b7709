// Stand-in for AppAuth (net.openid:appauth): the members the app calls. Token requests go to the
// sign-in stand-in (signin.SignInServer); the browser intents open the stand-in's pages, which a run
// answers as a user signing in would (SignInServer.authorize).
package net.openid.appauth

import android.content.Context
import android.content.Intent
import androidx.browser.customtabs.CustomTabsIntent
import signin.SignInServer

class AuthorizationService(private val context: Context) {

    fun interface TokenResponseCallback {
        fun onTokenRequestCompleted(response: TokenResponse?, ex: AuthorizationException?, lastResponse: TokenResponse?)
    }

    fun performTokenRequest(request: TokenRequest, callback: TokenResponseCallback) {
        SignInServer.token(request).fold(
            onSuccess = { callback.onTokenRequestCompleted(it, null, it) },
            onFailure = { callback.onTokenRequestCompleted(null, it as AuthorizationException, null) },
        )
    }

    fun getAuthorizationRequestIntent(request: AuthorizationRequest, customTabsIntent: CustomTabsIntent): Intent =
        Intent(customTabsIntent.intent).setData(request.toUri())

    fun getEndSessionRequestIntent(request: EndSessionRequest, customTabsIntent: CustomTabsIntent): Intent =
        Intent(customTabsIntent.intent).setData(request.toUri())

    fun dispose() {}
}
