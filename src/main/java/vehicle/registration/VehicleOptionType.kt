/*
 * Category of a vehicle option, with an optional description.
 */
package vehicle.registration

interface VehicleOptionType {
    val description: String?
}
