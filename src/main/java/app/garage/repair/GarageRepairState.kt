package app.garage.repair

/**
 * Choice values carried by GarageRepairItem and kept in SituationStore.situation.
 */
internal enum class GarageRepairState {
    AlreadyRepaired,
    GarageFound,
    GarageNotFound,
}
