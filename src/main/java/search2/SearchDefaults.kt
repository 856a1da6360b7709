package search2

import app.exclusion4.ExclusionHolder

/**
 * Asks for the next step with the search's defaults: [localExclusion] if the screen found one,
 * [onResult] told only whether the remote check succeeded, then [onComplete].
 */
suspend fun SearchNavigator.searchDefaults(
    localExclusion: ExclusionHolder? = null,
    onResult: (Result<Unit>) -> Unit = {},
    onComplete: () -> Unit = {},
) = requestNext(localExclusion, { result -> onResult(result.map { }) }, onComplete)

/** Goes on to the next step without a local exclusion, keeping no result. */
suspend fun SearchNavigator.completeDefaults() = requestNext()
