/*
 * Says whether a housing declaration exists, carrying it when Present.
 */
package app.housing.declaration

sealed class DeclarationState {
    object Absent : DeclarationState()

    data class Present(
        val declaration: ObveLiaDeclaration,
    ) : DeclarationState()
}
