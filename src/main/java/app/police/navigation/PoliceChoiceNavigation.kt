package app.police.navigation

import mitatra.DeclarationStep

/**
 * Navigation of the police status step; it adds nothing beyond DeclarationStep.
 */
interface PoliceChoiceNavigation : DeclarationStep
