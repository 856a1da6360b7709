/*
 * Declares a suspending remote request taking a result callback and a completion callback.
 */
package remote.request

interface RemoteRequester {
    suspend fun requestRemote(remoteResult: ((Result<Unit>) -> Unit), completion: () -> Unit)
}
