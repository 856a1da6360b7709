package app.garage.repair

/**
 * Holds the value in memory only; it starts null unless passed in.
 */
internal class SituationStoreImpl(
    override var situation: GarageRepairState? = null,
) : SituationStore
