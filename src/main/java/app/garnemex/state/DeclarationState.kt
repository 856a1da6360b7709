/*
 * Either the single Absent object, or Present wrapping one GarneMexDeclaration.
 */
package app.garnemex.state

import garrelix.GarneMexDeclaration

sealed class DeclarationState {
    object Absent : DeclarationState()
    data class Present(val declaration: GarneMexDeclaration) : DeclarationState()
}
