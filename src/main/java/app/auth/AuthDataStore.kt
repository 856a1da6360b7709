/*
 * Stores the AppAuth AuthState and AuthorizationServiceConfiguration as JSON strings in the
 * preferences DataStore, under the keys in AuthKeys. Reads take the first value of the data flow,
 * so they return one snapshot and do not watch for changes. A missing or blank entry reads as
 * null. Each write runs in one edit transaction, and a null argument removes the key. Every method
 * catches exceptions and logs them, so callers get null or nothing happens, and no error is
 * thrown.
 */
package app.auth

import android.content.Context
import android.util.Log
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration

object AuthDataStore {

    private val TAG = AuthDataStore::class.java.simpleName

    suspend fun getAuthState(context: Context): AuthState? {
        return try {
            context.dataStore.data
                .map { preferences ->
                    preferences[AuthKeys.authStateKey]?.let { jsonString ->
                        if (jsonString.isNotBlank()) {
                            // If the stored JSON is malformed, jsonDeserialize throws; the catch
                            // below turns that into null, the same result as a missing entry.
                            AuthState.jsonDeserialize(jsonString)
                        } else {
                            null
                        }
                    }
                }
                .first()
        } catch (exception: Exception) {
            Log.e(TAG, "Error on read on DataStore : $exception")
            null
        }
    }

    suspend fun getAuthorizationServiceConfiguration(context: Context): AuthorizationServiceConfiguration? {
        return try {
            context.dataStore.data
                .map { preferences ->
                    preferences[AuthKeys.authServiceConfigKey]?.let { jsonString ->
                        if (jsonString.isNotBlank()) {
                            // A parse failure here is also caught below and returned as null.
                            AuthorizationServiceConfiguration.fromJson(jsonString)
                        } else {
                            null
                        }
                    }
                }
                .first()
        } catch (exception: Exception) {
            Log.e(TAG, "Error on read on DataStore : $exception")
            null
        }
    }

    /**
     * This has the same effect as calling updateAuthState with null.
     */
    suspend fun removeAuthState(context: Context) {
        try {
            context.dataStore.edit { preferences ->
                preferences.remove(AuthKeys.authStateKey)
            }
        } catch (exception: Exception) {
            Log.e(TAG, "Error on write on DataStore : $exception")
        }
    }

    suspend fun updateAuthState(context: Context, authState: AuthState?) {
        try {
            context.dataStore.edit { preferences ->
                if (authState == null) {
                    preferences.remove(AuthKeys.authStateKey)
                } else {
                    // The whole state is written as one string, and getAuthState reads it back
                    // with jsonDeserialize.
                    preferences[AuthKeys.authStateKey] = authState.jsonSerializeString()
                }

            }
        } catch (exception: Exception) {
            Log.e(TAG, "Error on write on DataStore : $exception")
        }
    }

    suspend fun updateAuthorizationServiceConfiguration(
        context: Context,
        authorizationServiceConfiguration: AuthorizationServiceConfiguration?
    ) {
        try {
            context.dataStore.edit { preferences ->
                if (authorizationServiceConfiguration == null) {
                    preferences.remove(AuthKeys.authServiceConfigKey)
                } else {
                    // toJsonString is the inverse of the fromJson call in
                    // getAuthorizationServiceConfiguration.
                    preferences[AuthKeys.authServiceConfigKey] =
                        authorizationServiceConfiguration.toJsonString()
                }

            }
        } catch (exception: Exception) {
            Log.e(TAG, "Error on write on DataStore : $exception")
        }
    }
}
