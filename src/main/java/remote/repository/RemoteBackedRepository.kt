/*
 * Implements the Repository interface around a privately held ContextLazyHolder.
 */
package remote.repository

import app.context2.ContextLazyHolder

class RemoteBackedRepository(
    private val remote: ContextLazyHolder
) : Repository
