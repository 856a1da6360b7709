/*
 * Keeps an in-memory AuthState that AuthDataStore loads in the background at construction. The
 * update method replaces it and remove clears it. Writes take the object's lock, and each can also
 * save to the store on an IO coroutine.
 */
package auth.dao

import android.content.Context
import app.auth.AuthDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import net.openid.appauth.AuthState

class AuthStateDAO(private val context: Context) {
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @Volatile
    var state: AuthState? = null
        private set

    /**
     * Set by any local write, so an initial load that finishes later cannot overwrite a newer
     * value.
     */
    private var changed = false

    init {
        // Loads the persisted state in the background.
        scope.launch(Dispatchers.IO) {
            val loaded = AuthDataStore.getAuthState(context)
            synchronized(this@AuthStateDAO) {
                if (!changed) state = loaded
            }
        }
    }

    fun remove(syncDataStore: Boolean) {
        synchronized(this) {
            changed = true
            state = null
        }

        // With false, only memory changes and the stored copy stays as it was.
        if (syncDataStore) {
            scope.launch(Dispatchers.IO) {
                AuthDataStore.removeAuthState(context)
            }
        }
    }

    fun update(newState: AuthState?, syncDataStore: Boolean) {
        synchronized(this) {
            changed = true
            state = newState
        }

        if (syncDataStore) {
            scope.launch(Dispatchers.IO) {
                AuthDataStore.updateAuthState(context, newState)
            }
        }
    }
}
