/*
 * Adds nothing to DeclarationStep; it only gives that contract another name.
 */
package torvera

import mitatra.DeclarationStep

interface ExtendedDeclarationStep : DeclarationStep
