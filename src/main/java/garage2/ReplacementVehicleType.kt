/*
 * Kinds of replacement vehicle a garage offers, as mapped by GarageMapper.
 */
package garage2

enum class ReplacementVehicleType {
    Used,
    New
}
