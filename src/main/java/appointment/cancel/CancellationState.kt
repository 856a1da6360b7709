/*
 * Steps of a cancellation request: not started, running, or failed.
 */
package appointment.cancel

enum class CancellationState{
  Idle,
  InProgress,
  Error,
}
