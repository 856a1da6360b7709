// Stand-in for AppAuth (net.openid:appauth): the members the app calls.
package net.openid.appauth

import android.net.Uri

class AuthorizationRequest private constructor(
    val configuration: AuthorizationServiceConfiguration,
    val clientId: String,
    val responseType: String,
    val redirectUri: Uri,
    val scope: String?,
    val prompt: String?,
    val additionalParameters: Map<String, String>,
) {
    /**
     * Unlike AppAuth, the URI carries no state, nonce or PKCE code challenge: only the client,
     * response type, redirect, scope, prompt and extra parameters go in.
     */
    fun toUri(): Uri = configuration.authorizationEndpoint.buildUpon()
        .appendQueryParameter("client_id", clientId)
        .appendQueryParameter("response_type", responseType)
        .appendQueryParameter("redirect_uri", redirectUri.toString())
        .apply {
            scope?.let { appendQueryParameter("scope", it) }
            prompt?.let { appendQueryParameter("prompt", it) }
            additionalParameters.forEach { (key, value) -> appendQueryParameter(key, value) }
        }
        .build()

    class Builder(
        private val configuration: AuthorizationServiceConfiguration,
        private val clientId: String,
        private val responseType: String,
        private val redirectUri: Uri,
    ) {
        private var scope: String? = null
        private var prompt: String? = null
        private var additionalParameters: Map<String, String> = emptyMap()

        fun setScope(scope: String?) = apply { this.scope = scope }
        fun setPrompt(prompt: String?) = apply { this.prompt = prompt }
        fun setAdditionalParameters(additionalParameters: Map<String, String>?) =
            apply { this.additionalParameters = additionalParameters.orEmpty() }

        fun build() = AuthorizationRequest(configuration, clientId, responseType, redirectUri, scope, prompt, additionalParameters)
    }
}
