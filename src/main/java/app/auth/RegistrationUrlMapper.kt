/*
 * Derives a registration configuration from a login configuration by rewriting the authorization
 * endpoint path, and returns the outcome as a Result.
 */
package app.auth

import android.net.Uri
import net.openid.appauth.AuthorizationServiceConfiguration

// Builds a configuration whose authorization endpoint points to the registrations page
// instead of the login page.
fun AuthorizationServiceConfiguration.registrationConfig(): Result<AuthorizationServiceConfiguration> {
    // Endpoints without this segment cannot be rewritten, so they fail with no cause.
    if (this.authorizationEndpoint.toString().contains("/openid-connect/auth")) {
        try {
            // Every occurrence is replaced, so a path ending in /openid-connect/auth ends in
            // /openid-connect/registrations, with the rest of the URL kept.
            val registrationUrl = this.authorizationEndpoint.toString()
                .replace("/openid-connect/auth",
                    "/openid-connect/registrations")

            // The token, registration and end-session endpoints are copied unchanged.
            val registrationConfig = AuthorizationServiceConfiguration(
                Uri.parse(registrationUrl),
                this.tokenEndpoint,
                this.registrationEndpoint,
                this.endSessionEndpoint)

            return Result.success(registrationConfig)
        } catch (e: Exception) {
            return Result.failure(Exception("Failed to modify the registration url from auth url", e))
        }
    } else {
        return Result.failure(Exception("Failed to modify the registration url from auth url"))
    }
}
