package app.navigation18

import app.exclusion4.ExclusionHolder

/**
 * The app-wide navigator that the contract list's factory is handed: it runs no search flow of its
 * own, so a request for the next step completes at once.
 */
class DefaultAppNavigator : AppNavigator {

    override suspend fun requestNext(
        localExclusion: ExclusionHolder?,
        remoteResult: (Result<ExclusionHolder?>) -> Unit,
        completion: () -> Unit
    ) = completion()

    override fun onFinished() = Unit
}
