/*
 * Declares the OAuth session operations; the suspend calls report only success or failure through
 * Result<Unit>, so credentials are read separately from getTokenStore, which may return null.
 */
package oauth

import androidx.appcompat.app.AppCompatActivity
import auth.OAuthCredentials

interface OAuthApi {
    suspend fun logout(forceLogout: Boolean): Result<Unit>
    suspend fun registration(additionalParams: Map<String, String>): Result<Unit>
    suspend fun retrieveAuthorizationServiceConfiguration(): Result<Unit>
    suspend fun login(requirePassword: Boolean, additionalParams: Map<String, String>): Result<Unit>
    fun getTokenStore(): OAuthCredentials?
    suspend fun refreshToken(): Result<Unit>
    suspend fun updatePassword(additionalParams: Map<String, String>): Result<Unit>
    fun authorize(activity: AppCompatActivity)
}
