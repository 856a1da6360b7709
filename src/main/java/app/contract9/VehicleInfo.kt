package app.contract9

/**
 * What the vehicle contract types (Auto and Moto) show of their vehicle.
 */
interface VehicleInfo {
    val licensePlate: String?
    val make: String?
    val model: String?
}
