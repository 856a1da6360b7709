/*
 * Possible answers about where the vehicle stands regarding garage repair.
 */
package app.garage.repair

enum class GarageRepairState {
    AlreadyRepaired,
    GarageFound,
    GarageNotFound,
}
