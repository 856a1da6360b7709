/*
 * Describes one selectable vehicle option with its ordering, key, title, type and value.
 */
package vehicle.registration

interface VehicleOption {
    val sortOrder: Int
    val key: String
    val title: String
    val type: VehicleOptionType
    val value: String?

}
