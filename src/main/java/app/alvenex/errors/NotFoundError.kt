package app.alvenex.errors

/**
 * One shared instance that mapNotFound substitutes for the HTTP not-found status, so callers can
 * compare by identity.
 */
object NotFoundError : Exception()
