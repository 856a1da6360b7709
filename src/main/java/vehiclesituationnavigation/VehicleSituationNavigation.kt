package vehiclesituationnavigation

import mitatra.DeclarationStep

/**
 * Navigation of the vehicle situation step: the declaration flow itself, as a DeclarationStep.
 */
typealias VehicleSituationNavigation = DeclarationStep
