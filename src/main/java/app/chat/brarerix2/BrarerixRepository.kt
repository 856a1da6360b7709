/*
 * Passes the user hash request straight to the remote source and adds nothing.
 */
package app.chat.brarerix2

class BrarerixRepository(private val remote: BrarerixRemote) {
  suspend fun fetchUserHash(): Result<String> {
    return remote.fetchUserHash()
  }
}
