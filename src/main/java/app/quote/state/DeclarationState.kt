/*
 * Says whether a declaration exists, and carries it when it does.
 */
package app.quote.state

import app.quote3.RenriLixDeclaration

sealed class DeclarationState {

    data class Present(val declaration: RenriLixDeclaration) : DeclarationState()

    object Absent : DeclarationState()

}
