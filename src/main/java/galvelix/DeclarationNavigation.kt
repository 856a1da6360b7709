/*
 * A DeclarationStep that adds no members of its own.
 */
package galvelix

import mitatra.DeclarationStep

interface DeclarationNavigation : DeclarationStep {
}
