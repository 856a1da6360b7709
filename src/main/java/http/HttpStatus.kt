package http

import io.ktor.http.HttpStatusCode

/**
 * The HTTP statuses that the app's calls single out from other failures.
 */
object HttpStatus {
    val notFound = HttpStatusCode.NotFound

    // The payment intent of a contract that is already paid is refused as a conflict.
    val paymentIntentError = HttpStatusCode.Conflict
}
