package app.garage.contract

import EK.DeclarationStep

/**
 * Adds no members, so any declaration step type satisfies this contract.
 */
interface GarageDataContract : DeclarationStep
