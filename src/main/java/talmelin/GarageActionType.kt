package talmelin

/**
 * Stored as GSTalmeLinViewData.actionType, which stays null when no action applies.
 */
enum class GarageActionType {
    ManualTalmeLin,
    CannotFindMyGarage
}
