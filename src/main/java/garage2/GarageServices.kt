/*
 * Extra services offered by a garage; only towing and appointment can be null.
 */
package garage2

data class GarageServices(
    val electricOrHybridRepair: Boolean,
    val carWreck: Boolean,
    val towing: TowingType?,
    val replacementVehicleTypes: List<ReplacementVehicleType>,
    val appointment: GarageServiceAppointment?
)
