/*
 * Closed set of result kinds, each exposing a code string.
 */
package app.result2

import app.feature.ownership.OwnershipExclusion

sealed class ResultCode(val code: String) {
    class InvalidCode(code: String) : ResultCode(code)
    class ExpiredCode(code: String) : ResultCode(code)
    class RejectedCode(code: String) : ResultCode(code)
    /**
     * Carries an ownership exclusion instead of a caller code. As a data class it compares by that
     * value, while the others compare by identity.
     */
    data class OwnershipStatus(val ownershipStatusExclusion: OwnershipExclusion) : ResultCode(code = "")
    class UnknownCode(code: String) : ResultCode(code)
    class DeniedCode(code: String) : ResultCode(code)
}
