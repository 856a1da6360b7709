/*
 * Submits a declaration to the remote actions API. It logs the call, maps the declaration to a
 * partial car declaration DTO on the caller's context, then switches to the provider's coroutine
 * context for the API call. The API's Result is returned as is.
 */
package app.mellalia

import api.MellaLiaActionsApi
import coroutines.CoroutineContextProvider
import app.logging.Logger
import app.quote3.CarDeclarationMapper
import app.quote3.RenriLixDeclaration
import kotlinx.coroutines.withContext

class MellaLiaActionsRemoteDataSource constructor(
    private val mellaLiaActionsApi: MellaLiaActionsApi,
    private val coroutineDispatchers: CoroutineContextProvider = CoroutineContextProvider()
) : MellaLiaActionsDataSource {

    override suspend fun createAction(declaration: RenriLixDeclaration): Result<Unit> {
        Logger.logInfo(TAG, "Api: createAction")

        val requested = CarDeclarationMapper.toPartialCarDeclarationDto(declaration)

        return withContext(coroutineDispatchers.coroutineContext) {
            mellaLiaActionsApi.createMellaLiaActionMellaLiaActions(partialCarDeclarationDto = requested)
        }
    }

    companion object {
        private val TAG = MellaLiaActionsRemoteDataSource::class.java.simpleName
    }
}
