/*
 * Each create call returns a new RemoteBackedRepository over the given context, wrapped in a
 * ContextLazyHolder.
 */
package app.factory7

import android.content.Context
import app.context2.ContextLazyHolder
import remote.repository.RemoteBackedRepository
import remote.repository.Repository

class ComponentFactory {

    fun create(context: Context): Repository {
        return RemoteBackedRepository(ContextLazyHolder(context))
    }
}
