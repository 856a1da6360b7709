/*
 * Garage categories, filled by GarageMapper from the API's garage category.
 */
package garage2

enum class RepairType {
    BrokenGlass,
    Repairer
}
