/*
 * Lists the three ownership cases that choose the wording of the exclusion dialog.
 */
package app.feature.ownership

enum class OwnershipExclusion {
    NoNewVehicleYet,

    OwnershipInterruption,

    OldCarAlreadyTransferred,
}
