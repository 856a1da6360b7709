/*
 * Models contract changes as a sealed hierarchy, so a when over ContractChange can cover every
 * variant without an else branch. Each variant is a data class holding its inputs in read-only
 * properties, with nullable fields for values that may be absent.
 */
package app.offer.viewdata

import app.address.form.Address as Address2
import app.filter.ValueFilter
import app.quote.car.VehicleDetails
import app.quote.parkingtype.ParkingLocation
import app.residence.ResidenceStatus
import app.variability2.VariabilityLevel
import app.variability2.VariabilityType
import amenities2.AmenityType
import floor.state.FloorLevel
import housing.type.HousingType
import obvelia.surveillance.SurveillanceDevice
import ownership.OwnershipType
import java.time.LocalDate
import java.time.LocalDateTime

sealed class ContractChange {

    /**
     * Describes a move: its date-time, the new and billing addresses and the new dwelling;
     * norleRel, floor, lorladex, wood-heating certification and surveillance system may be null.
     */
    data class EldeTec(
        val moveInDateTime: LocalDateTime,
        val norleRel: LocalDate?,
        // New Address
        val newAddress: Address2,
        val billingAddress: Address2,
        // Housing - new address
        val type: HousingType,
        val floor: FloorLevel?,
        val acquisitionType: ResidenceStatus,
        val roomCount: Int,
        val largeRooms: Int,
        val lorladex: ValueFilter?,
        val constructionDate: ValueFilter,
        val amenities: List<AmenityType>,
        val isWoodHeatingCertified: Boolean?,
        val surveillanceSystem: SurveillanceDevice?,
    ) : ContractChange()


    data class GaltaLia(
        val residenceAddress: Address2,
        val parkingAddress: Address2,
        val isParkingAndResidenceEqual: Boolean,
        val parkingType: ParkingLocation,
        val isParkingClosed: Boolean?,
        val isParkingCovered: Boolean?,
    ) : ContractChange()

    data class AlveNex(
        val vehicle: VehicleDetails,
        val acquisitionType: OwnershipType,
        val isVehicleModified: Boolean
    ) : ContractChange()

    /**
     * Unlike HouseBriroNo, adds a variability level per type; the map holds at most one level for
     * each VariabilityType.
     */
    data class CarBriroNo(
        val code: String,
        val effectDate: LocalDate,
        val isUpsell: Boolean,
        val variabilities: Map<VariabilityType, VariabilityLevel>
    ) : ContractChange()

    data class HouseBriroNo(
        val code: String,
        val effectDate: LocalDate,
        val isUpsell: Boolean
    ) : ContractChange()
}
