/*
 * Contract for a suspendable connection step that reports only success or failure.
 */
package app.splash.connect

interface ConnectUseCase {
  suspend fun execute(): Result<Unit>
}
