/*
 * Holds an appointment's optional date and time, with its cancellation state starting as Idle.
 */
package appointment.cancel

import java.time.LocalDateTime

data class AppointmentCancelViewData(
  val dateTime: LocalDateTime?,
  val cancellationState: CancellationState = CancellationState.Idle,
)
