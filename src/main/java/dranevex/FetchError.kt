/*
 * Errors that are Throwables: EmptyError has an empty message, and VehicleFetchError has a fixed
 * one.
 */
package dranevex

sealed class FetchError(private val reason: String = "") : Throwable(reason) {
    object EmptyError : FetchError()
    object VehicleFetchError : FetchError("Error on fetching good vehicle on BDD")
}
