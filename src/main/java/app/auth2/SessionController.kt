/*
 * Declares the session operations the app calls: login, registration, password update, logout,
 * token refresh, configuration discovery and reading stored credentials; suspend operations report
 * their outcome as Result<Unit>, and showLogoutDialog takes an activity.
 */
package app.auth2

import androidx.appcompat.app.AppCompatActivity
import auth.OAuthCredentials

interface SessionController {
    suspend fun logout(forceLogout: Boolean): Result<Unit>
    suspend fun registration(additionalParams: Map<String, String>): Result<Unit>
    suspend fun retrieveAuthorizationServiceConfiguration(): Result<Unit>
    suspend fun login(
        requirePassword: Boolean, additionalParams: Map<String, String>
    ): Result<Unit>

    fun getSessionState(): OAuthCredentials?
    suspend fun refreshToken(): Result<Unit>
    suspend fun updatePassword(additionalParams: Map<String, String>): Result<Unit>
    fun showLogoutDialog(activity: AppCompatActivity)
}
