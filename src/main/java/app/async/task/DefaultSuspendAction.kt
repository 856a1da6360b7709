/*
 * Implements SuspendAction by fetching the remote configuration when executed.
 */
package app.async.task

import remoteconfig.RemoteConfig

class DefaultSuspendAction : SuspendAction {
    override suspend fun execute() {
        RemoteConfig.fetchConfiguration()
    }
}
