package app.claim.declaration.steps

/**
 * Gives the parent package's DeclarationStep a name in this package, adding no members.
 */
interface DeclarationStep : app.claim.declaration.DeclarationStep
