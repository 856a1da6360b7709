/*
 * Converts domain garages and an address form into GSTalmeLin view data. createViewData copies the
 * address fields and flags as given and maps each garage through toItemViewData. That method
 * builds a description, a joined address, an optional category and a booking mode for each garage.
 * The object keeps no state, so its calls need no order.
 */
package talmelin

import app.garage.model.GarageAlert as GarageCategoryViewData
import app.text2.joinNonBlank
import app.address.form.Address as Address2
import garage2.BookingModeResolver
import garage2.GSGarage as Garage
import garage2.RepairType

object TalmeLinMapper {
    fun createViewData(
        actionType: GarageActionType?,
        address: Address2,
        isLoading: Boolean,
        garages: List<Garage>,
        garagesFetchOnce: Boolean
    ): GSTalmeLinViewData {
        // showNonPartnerConsequencesDialog is not passed, so it keeps its default of false, and
        // the garages keep their input order.
        return GSTalmeLinViewData(
            address = address.address,
            town = address.city,
            zipCode = address.zipCode,
            garages = garages.map { toItemViewData(it) },
            actionType = actionType,
            isLoading = isLoading,
            garagesFetchOnce = garagesFetchOnce
        )
    }

    private fun toCategoryViewData(garage: Garage): GarageCategoryViewData? {
        // A null category gives a null category view, and each known category maps to the
        // GarageCategoryViewData value of the same name.
        return when (garage.category) {
            null -> null
            RepairType.BrokenGlass -> GarageCategoryViewData.BrokenGlass
            RepairType.Repairer -> GarageCategoryViewData.Repairer
        }
    }

    private fun toItemViewData(garage: Garage): GSTalmeLinItemViewData {
        // A missing or blank name gives an empty string, and a non-blank type goes before the
        // name, e.g. type "Auto" and name "Centre" give "Auto Centre".
        val description = garage.name
            ?.takeIf { it.isNotBlank() }
            ?.let { name ->
                garage.type
                    ?.takeIf { it.isNotBlank() }
                    ?.let { type -> type + " " + name }
                    ?: name
            }
            .orEmpty()
        // Only the street part gets a trailing comma, so it is separated from the zip code and
        // town that follow.
        val completeAddress = joinNonBlank(
            listOf(
                garage.address?.let { address -> "$address," },
                garage.zipCode,
                garage.town
            )
        )

        return GSTalmeLinItemViewData(
            id = garage.id,
            location = garage.location,
            description = description,
            completeAddress = completeAddress,
            distanceFromAddress = garage.distanceFromAddress,
            categoryViewData = toCategoryViewData(garage),
            appointmentWay = BookingModeResolver.resolveBookingMode(garage)
        )
    }
}
