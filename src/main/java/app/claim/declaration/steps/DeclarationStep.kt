package app.claim.declaration.steps

/**
 * Gives mitatra's DeclarationStep a name in this package, adding no members.
 */
interface DeclarationStep : mitatra.DeclarationStep
