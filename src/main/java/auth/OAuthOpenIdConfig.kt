/*
 * Builds an OpenID issuer configuration: the factory checks that realm, client id and redirect URL
 * are not blank, then forms the issuer URL from the base URL.
 */
package auth

import android.net.Uri
import fr.melrovik.alohomora.ktor.client.core.AlohomoraException

data class OAuthOpenIdConfig(val issuerUrl: String, val clientId: String, val redirectUrl: String) {
    internal object OpenIdConfigFactory {
        fun create(
            baseUrl: String,
            realmName: String,
            clientId: String,
            redirectUrl: String,
        ): OAuthOpenIdConfig {
            // Checks run in this order, each throwing before any URL is built.
            if (realmName.isBlank()) throw AlohomoraException.OpenIdConfig("Real name should not be blank")
            if (clientId.isBlank()) throw AlohomoraException.OpenIdConfig("Client Id should not be blank")
            if (redirectUrl.isBlank()) throw AlohomoraException.OpenIdConfig("Redirect Url should not be blank")
            val uri = try {
                Uri.parse(baseUrl).buildUpon()
                    .appendPath("auth")
                    .appendPath("realms")
                    .appendPath(realmName)
                    .build()
            } catch (e: Exception) {
                // Any exception from parsing or building is rethrown as an OpenIdConfig error
                // without the original cause.
                throw AlohomoraException.OpenIdConfig("Base url is not a valid url, please give us your keycloak url (e.g: https://<base-url-of-keycloak-server>)")
            }
            return OAuthOpenIdConfig(
                issuerUrl = uri.toString(),
                clientId = clientId,
                redirectUrl = redirectUrl,
            )
        }
    }
}
