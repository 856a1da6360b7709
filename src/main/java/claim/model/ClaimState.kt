/*
 * Enumerates claim states; through isOpen, only Opened and Pending count as open.
 */
package claim.model

enum class ClaimState {
    Opened,
    Pending,
    Closed,
    Refused,
    Abandon,
    Duplicate,
    Cancelled,
    Declared,
    OpeningAnomaly,
    Unknown;

    val isOpen: Boolean
        get() = this == Opened || this == Pending
}
