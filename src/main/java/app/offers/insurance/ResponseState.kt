/*
 * Models the answer as either YesResponse or NoResponse with an optional duration, which
 * withDuration sets by returning a new instance.
 */
package app.offers.insurance

sealed class ResponseState {
    data class NoResponse(val duration: DurationOption? = null) : ResponseState() {

        fun withDuration(duration: DurationOption) = NoResponse(duration)

        enum class DurationOption {
            LessThan3,
            MoreThan3
        }
    }

    object YesResponse : ResponseState()
}
