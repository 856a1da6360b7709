/*
 * Models the outcomes of an availability check: FullyAvailable and WithWaitingPeriod carry the
 * contract, while the other three outcomes carry nothing.
 */
package app.assistance7

import assistance5.AssistanceContract

sealed class AssistanceAvailability {
    object Unavailable : AssistanceAvailability()

    data class FullyAvailable(val assistance: AssistanceContract) : AssistanceAvailability()

    object Unsupported : AssistanceAvailability()

    object Unknown : AssistanceAvailability()

    data class WithWaitingPeriod(val assistance: AssistanceContract) : AssistanceAvailability()
}
