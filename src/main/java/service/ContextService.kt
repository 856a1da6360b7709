package service

import android.content.Context

/**
 * The service that ContextLazyHolder builds on first use, over the context it was given.
 */
class ContextService(val context: Context)
