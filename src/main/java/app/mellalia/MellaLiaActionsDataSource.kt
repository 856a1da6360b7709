/*
 * Contract for submitting a RenriLixDeclaration as an action, reporting the outcome as a Result.
 */
package app.mellalia

import app.quote3.RenriLixDeclaration

interface MellaLiaActionsDataSource {

    suspend fun createAction(declaration: RenriLixDeclaration): Result<Unit>
}
