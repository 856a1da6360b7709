/*
 * Declares a suspending call that returns the user hash as a Result.
 */
package app.chat.brarerix2

interface BrarerixRemote {
  suspend fun fetchUserHash(): Result<String>
}
