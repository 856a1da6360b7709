package app.housing2

/**
 * CarSwap maps to change_car and EldeTec to change_house, not to their names.
 */
enum class ChangeRequestType(val value: String) {
    Quote("quote"),
    CarSwap("change_car"),
    EldeTec("change_house"),
}
