/*
 * Defers building a ContextService from the given context until the lazy value is first read.
 */
package app.context2

import android.content.Context
import service.ContextService

class ContextLazyHolder(context: Context) {
    private val lazyService: Lazy<ContextService> = lazy { createService(context) }

    private fun createService(
        context: Context
    ): ContextService = ContextService(context)
}
