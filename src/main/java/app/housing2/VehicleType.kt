/*
 * Two vehicle types, moto and car, each holding a lowercase value.
 */
package app.housing2

enum class VehicleType(val value: String) {
    Moto("moto"),
    Car("car")
}
