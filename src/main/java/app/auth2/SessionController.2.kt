package app.auth2

import androidx.appcompat.app.AppCompatActivity
import auth.OAuthCredentials
import app.common.kotlinresult.w_2

/**
 * Every logout variant suspends and returns w_2<Unit>; showLogoutDialog instead takes the
 * AppCompatActivity to show from.
 */
interface SessionController {
    suspend fun logout(forceLogout: Boolean): w_2<Unit>
    suspend fun logoutWithParams(additionalParams: Map<String, String>): w_2<Unit>
    suspend fun clearSession(): w_2<Unit>
    suspend fun logoutRequiringPassword(
        requirePassword: Boolean,
        additionalParams: Map<String, String>
    ): w_2<Unit>

    fun getSessionState(): OAuthCredentials?

    suspend fun logoutEverywhere(): w_2<Unit>

    suspend fun logoutAndRedirect(additionalParams: Map<String, String>): w_2<Unit>
    fun showLogoutDialog(activity: AppCompatActivity)
}
