/*
 * Keeps an in-memory AuthorizationServiceConfiguration that AuthDataStore loads in the background
 * at construction and that update later replaces. Updates take the object's lock and can also save
 * to the store on an IO coroutine.
 */
package auth.dao

import android.content.Context
import app.auth.AuthDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import net.openid.appauth.AuthorizationServiceConfiguration

class AuthorizationServiceConfigurationDAO(private val context: Context) {
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @Volatile
    var configuration: AuthorizationServiceConfiguration? = null
        private set

    /**
     * Becomes true on the first update, so a slower initial load cannot replace a value set in the
     * meantime, even when update was given null.
     */
    private var updated = false

    init {
        // Loads the persisted configuration in the background.
        scope.launch(Dispatchers.IO) {
            val stored = AuthDataStore.getAuthorizationServiceConfiguration(context)
            synchronized(this@AuthorizationServiceConfigurationDAO) {
                if (!updated) configuration = stored
            }
        }
    }

    fun update(
        newConfiguration: AuthorizationServiceConfiguration?,
        syncDataStore: Boolean
    ) {
        synchronized(this) {
            updated = true
            configuration = newConfiguration
        }

        // With false, only memory changes and the store keeps its previous value.
        if (syncDataStore) {
            scope.launch(Dispatchers.IO) {
                AuthDataStore.updateAuthorizationServiceConfiguration(
                    context,
                    newConfiguration
                )
            }
        }
    }
}
