package app.common.kotlinresult

/**
 * Marks a [SynchronizedLazy] whose value has not been computed yet.
 */
internal object UninitializedValue
