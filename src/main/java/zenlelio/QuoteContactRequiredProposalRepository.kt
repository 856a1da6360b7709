/*
 * Sends the held declaration to the remote data source to create an action, returning its success
 * or failure as a Result.
 */
package zenlelio

import app.quote3.RenriLixDeclaration
import app.mellalia.MellaLiaActionsDataSource

class QuoteContactRequiredProposalRepository(
    private val declaration: RenriLixDeclaration,
    private val remoteDataSource: MellaLiaActionsDataSource
) {
    suspend fun createAction(): Result<Unit> = remoteDataSource.createAction(declaration)
}
