/*
 * Garage record produced by GarageMapper.toGarage. Every field except garageServices has a
 * default, so garageServices must always be passed, possibly as null; isApproved defaults to
 * false, but the mapper always sets it to true.
 */
package garage2

import maps.model.GeoPoint

data class GSGarage(
    val id: String? = null,
    val address: String? = null,
    val email: String? = null,
    val name: String? = null,
    val phoneNumber: String? = null,
    val siretNumber: String? = null,
    val town: String? = null,
    val type: String? = null,
    val zipCode: String? = null,
    val location: GeoPoint? = null,
    val isApproved: Boolean = false,
    val category: RepairType? = null,
    val garageServices: GarageServices?,
    val distanceFromAddress: Double? = null,
)
