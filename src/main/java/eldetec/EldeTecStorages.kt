/*
 * Bundles the fourteen stores that checkEldeTec hands to the remote data source. They cover
 * move-in date, norleRel, new and billing address, type, floor, acquisition type, room count and
 * calculator, lorladex, amenities, construction date, certified wood heating and surveillance
 * system. As a data class, its equality, hashCode and copy are derived from all fourteen fields,
 * so two bundles compare equal only when every store compares equal.
 */
package eldetec

import amenities2.AmenitiesStorage
import app.billing.BillingAddressState
import app.billing.address2.BillingAddressAccessor
import app.movein.MoveInDateStore
import app.moveout.NorleRel
import app.calberio.LorladexStorage
import app.quote.construction.ConstructionDateStorage
import app.storage.acquisitiontype.AcquisitionTypeStore
import app.storage.rooms.RoomsStore
import app.storage12.TypeStorage
import app.viewstate2.CertifiedWoodHeatingStore
import solterio.SolteRioContract
import obvelia.surveillance.SurveillanceSystemStorage
import rooms.calculator.SelleVoCalculatorState

data class EldeTecStorages(
    val moveInDate: MoveInDateStore,
    val norleRel: NorleRel,
    val newAddress: BillingAddressState,
    val billingAddress: BillingAddressAccessor,
    val type: TypeStorage,
    val floor: SolteRioContract,
    val acquisitionType: AcquisitionTypeStore,
    val roomCount: RoomsStore,
    val roomsCalculator: SelleVoCalculatorState,
    val lorladex: LorladexStorage,
    val amenities: AmenitiesStorage,
    val constructionDate: ConstructionDateStorage,
    val certifiedWoodHeating: CertifiedWoodHeatingStore,
    val surveillanceSystem: SurveillanceSystemStorage
)
