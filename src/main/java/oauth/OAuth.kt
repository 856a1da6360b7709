/*
 * Serves as the app's OAuth entry point by passing each OAuthApi call to a single
 * SessionController, an AppAuthWrapper built from the given context and OpenID configuration. Each
 * Result returned by the controller reaches the caller unchanged.
 */
package oauth

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import auth.OAuthCredentials
import auth.OAuthOpenIdConfig
import app.auth2.AppAuthWrapper
import app.auth2.SessionController

class OAuth(
    private val context: Context,
    private val openIdConfig: OAuthOpenIdConfig,
) : OAuthApi {

    /**
     * Built on first access and then reused, so creating OAuth does no work with the context or
     * config, and every later call shares this one wrapper.
     */
    private val service: SessionController by lazy {
        AppAuthWrapper(context, openIdConfig)
    }

    override suspend fun logout(forceLogout: Boolean): Result<Unit> {
        return service.logout(forceLogout)
    }

    override suspend fun registration(additionalParams: Map<String, String>): Result<Unit> {
        return service.registration(additionalParams)
    }

    override suspend fun retrieveAuthorizationServiceConfiguration(): Result<Unit> {
        return service.retrieveAuthorizationServiceConfiguration()
    }

    override suspend fun login(requirePassword: Boolean, additionalParams: Map<String, String>): Result<Unit> {
        return service.login(requirePassword, additionalParams)
    }

    /**
     * Returns the controller's session state as given, including null; nothing is cached in this
     * class.
     */
    override fun getTokenStore(): OAuthCredentials? {
        return service.getSessionState()
    }

    override suspend fun refreshToken(): Result<Unit> {
        return service.refreshToken()
    }

    override suspend fun updatePassword(additionalParams: Map<String, String>): Result<Unit> {
        return service.updatePassword(additionalParams)
    }

    override fun authorize(activity: AppCompatActivity) {
        return service.showLogoutDialog(activity)
    }

    companion object {
        private val TAG = OAuth::class.java.simpleName
    }
}
