/*
 * Enumerates request statuses: Pending or Done, plus Unknown.
 */
package claim.model

enum class RequestStatus {
    Pending,
    Done,
    Unknown,
}
