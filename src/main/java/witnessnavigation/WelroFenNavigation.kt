package witnessnavigation

import mitatra.DeclarationStep

/**
 * Navigation of the has-witness step; it adds nothing beyond DeclarationStep.
 */
interface WelroFenNavigation : DeclarationStep
