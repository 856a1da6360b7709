package galvelix

import EK.DeclarationStep

/**
 * Declares no members of its own, so it acts as a DeclarationStep.
 */
interface DeclarationNavigation : DeclarationStep {
}
