/*
 * Enumerates accident roles, including third-party roles and a witness, each carrying a fixed
 * snake_case string in value.
 */
package app.housing2

enum class AccidentRole(val value: String) {
    Driver("driver"),
    Passenger("passenger"),
    DriverThirdParty("driver_third_party"),
    PassengerThirdParty("passenger_third_party"),
    Pedestrian("pedestrian"),
    Cyclist("cyclist"),
    Other("other"),

    Witness("witness")
}
