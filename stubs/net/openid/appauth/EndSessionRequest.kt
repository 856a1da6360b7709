// Stand-in for AppAuth (net.openid:appauth): the members the app calls.
package net.openid.appauth

import android.net.Uri

class EndSessionRequest private constructor(
    val configuration: AuthorizationServiceConfiguration,
    val postLogoutRedirectUri: Uri?,
    val idTokenHint: String?,
) {
    /**
     * No state parameter is added here, unlike AppAuth's builder, which generates a random one by
     * default.
     */
    fun toUri(): Uri = (configuration.endSessionEndpoint ?: configuration.authorizationEndpoint).buildUpon()
        .apply {
            postLogoutRedirectUri?.let { appendQueryParameter("post_logout_redirect_uri", it.toString()) }
            idTokenHint?.let { appendQueryParameter("id_token_hint", it) }
        }
        .build()

    class Builder(private val configuration: AuthorizationServiceConfiguration) {
        private var postLogoutRedirectUri: Uri? = null
        private var idTokenHint: String? = null

        fun setPostLogoutRedirectUri(uri: Uri?) = apply { postLogoutRedirectUri = uri }
        fun setIdTokenHint(idToken: String?) = apply { idTokenHint = idToken }
        fun build() = EndSessionRequest(configuration, postLogoutRedirectUri, idTokenHint)
    }
}
