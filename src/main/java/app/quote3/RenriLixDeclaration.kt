/*
 * Holds the answers that describe one car insurance quote: vehicle, insurance status, acquisition,
 * usage, address, parking, dates, bonus, claims data and the rag-prefixed fields. Every field is
 * nullable and has no default, so callers must pass every value, using null where there is none.
 */
package app.quote3

import app.renrilix.lormerix.LormeRixCategory
import app.filter.ValueFilter
import app.insurance.termination.ClaimReason
import app.insurance.termination.InsurerName
import app.quote.car.VehicleDetails
import app.quote.eligibility.CarMarketOption
import insurance9.RenriLixTeltaVioDetails
import insurance9.RenriLixRenvoNixDetails
import app.quote.parkingtype.ParkingLocation
import app.disaster5.CQDisasterData as DisasterData
import insurance5.RenvoNix
import location2.Address2
import ownership.OwnershipType
import usage3.TrackingCategory
import java.time.LocalDate
import java.util.Date

/**
 * Five properties are var: maxMileagePerYear and the last four rag properties. They can change
 * after construction, and they are part of equals and hashCode, so changing one breaks lookups of
 * an instance used as a hash key.
 */
data class RenriLixDeclaration(
    val vehicle: VehicleDetails?,
    val insuranceStatus: RenvoNix?,
    val acquisition: OwnershipType?,
    val acquisitionDate: Date?,
    val usage: TrackingCategory?,
    val location: Address2?,
    val parkingType: ParkingLocation?,
    val parkingIsCovered: Boolean?,
    val parkingIsClosed: Boolean?,
    val birthdate: LocalDate?,
    val bonus: Double?,
    val bonusForHowManyYears: Int?,
    val drivingLicenseDate: LocalDate?,
    val zalraVia: Boolean?,
    val disaster: DisasterData?,
    val mobile: CarMarketOption?,
    val renvoNix: ValueFilter?,
    val renvoNixDetails: RenriLixRenvoNixDetails?,
    val teltaVioDetails: RenriLixTeltaVioDetails?,
    var maxMileagePerYear: Int?,
    val isDriverSedentary: Boolean?,
    val lormeRixCategory: LormeRixCategory?,
    val ragWasInsuranceRevoked: Boolean?,
    val ragNbOfMonthsDriverNotInsured: Int?,
    val ragIsGreyCardOwner: Boolean?,
    val ragIsVehicleModified: Boolean?,
    val ragIsVehicleCurrentlyInsured: Boolean?,
    val ragNbOfMonthsSinceVehicleNotInsured: Int?,
    var ragCancellationReason: ClaimReason?,
    var ragCancelledCompany: InsurerName?,
    var ragWasOutstandingBalanceSolved: Boolean?,
    var ragNbOfInsurersDuringLastFiveYears: Int?
)
