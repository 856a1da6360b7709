/*
 * Accident kinds on offer; the declaration order here sets grid order.
 */
package app.accident

enum class AccidentType {
    Alone,
    TwoVehicles,
    ThreeOrMoreVehicles,
    WithAnimal,
    WithPedestrian,
    WithCyclist,
    WithGood
}
