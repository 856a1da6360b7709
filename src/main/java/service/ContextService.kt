package service

import android.content.Context

/**
 * The service that ContextLazyHolder builds on first use from the app's context.
 */
class ContextService(context: Context)
