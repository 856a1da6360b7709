package vehiclesituationnavigation

import mitatra.DeclarationStep

/**
 * Navigation of the vehicle situation step; it adds nothing beyond DeclarationStep.
 */
interface VehicleSituationNavigation : DeclarationStep
