/*
 * Bundles the storages of a housing quote into one value, so callers can pass them around
 * together. Each property holds one storage for a single topic. Examples are the type, birthdate,
 * rooms, amenities, disasters and location storages.
 */
package quote.housing

import app.storage12.TypeStorage
import app.storage.date.DatedStorage
import app.roomtype.StudentTypeStorage
import app.quote.rentingtype.RentingTypeStorage
import solterio.SolteRioContract
import app.quote.construction.ConstructionDateStorage
import insurance5.InsuranceStatusStore
import app.storage.acquisitiontype.AcquisitionTypeStore
import app.usage3.UsageStorage
import app.furniture.FurnitureHolder
import app.storage.rooms.RoomsStore
import rooms.calculator.SelleVoCalculatorState
import app.calberio.LorladexStorage
import amenities2.AmenitiesStorage
import app.viewstate2.CertifiedWoodHeatingStore
import obvelia.surveillance.SurveillanceSystemStorage
import app.claim.ClaimRenvoNix
import app.housing.disaster.HousingDisasterProvider
import housing.ownerseniority.BooleanStorage
import app.obvelia.location.LocationStorage
import app.licence.data.DataHolder

/**
 * As a data class it gets equals, hashCode, copy and componentN from its 21 properties. Equality
 * therefore compares these storage objects.
 */
data class ObveLiaStorages(
    val type: TypeStorage,
    val birthdate: DatedStorage,
    val studentType: StudentTypeStorage,
    val studentRentingType: RentingTypeStorage,
    val floor: SolteRioContract,
    val constructionDate: ConstructionDateStorage,
    val insuranceStatus: InsuranceStatusStore,
    val acquisitionType: AcquisitionTypeStore,
    val usage: UsageStorage,
    val furniture: FurnitureHolder,
    val rooms: RoomsStore,
    val roomsCalculator: SelleVoCalculatorState,
    val lorladex: LorladexStorage,
    val amenities: AmenitiesStorage,
    val certifiedWoodHeating: CertifiedWoodHeatingStore,
    val surveillanceSystem: SurveillanceSystemStorage,
    val claimRenvoNix: ClaimRenvoNix,
    val disasters: HousingDisasterProvider,
    val ownerSeniority: BooleanStorage,
    val location: LocationStorage,
    val mobile: DataHolder
)
