/*
 * Vehicle data read by registration year and month selection.
 */
package vehicle.registration

interface Vehicle {
    var productionYear: Int?
    var modelYear: Int?
    val lastRegistrationYear: Int?
    val firstRegistrationYear: Int?
    val brandName: String?
}
