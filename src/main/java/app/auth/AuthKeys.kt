package app.auth

import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * The keys under which AuthDataStore keeps the AppAuth session and the server configuration, as
 * JSON.
 */
object AuthKeys {
    val authStateKey = stringPreferencesKey("authState")
    val authServiceConfigKey = stringPreferencesKey("authServiceConfig")
}
