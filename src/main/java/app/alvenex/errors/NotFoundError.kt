package app.alvenex.errors

/**
 * One shared instance that mapNotFound substitutes for two HTTP status codes, so callers can
 * compare by identity.
 */
object NotFoundError : Exception()
