/*
 * Lists the services that can be flagged as available, each with its serialized string.
 * ServicesAvailabilitiesSerializer encodes and decodes them. Several constant names do not match
 * their strings, so a lookup by name and a lookup by value give different results.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.ServicesAvailabilitiesSerializer

@Serializable(with = ServicesAvailabilitiesSerializer::class)
@Keep
enum class EServicesAvailabilities(val value: String) {
    Dalbeno("DALBENO"),
    /**
     * Here the name and the value diverge: AmendmentAlveNex stands for AMENDMENT_VEHICLE_SWAP, and
     * the same applies to the ObvaNix, TalsaBex, GaltaLia, EldeTec and BriroNo constants below.
     */
    AmendmentAlveNex("AMENDMENT_VEHICLE_SWAP"),
    Cancellation("CANCELLATION"),
    ObvaNixAdd("ACCOMPANIED_DRIVER_ADD"),
    ObvaNixList("ACCOMPANIED_DRIVER_LIST"),
    AmendmentTalsaBexActivation("AMENDMENT_SECONDARY_DRIVER_ACTIVATION"),
    AmendmentTalsaBexList("AMENDMENT_SECONDARY_DRIVER_LIST"),
    AmendmentTalsaBexAdd("AMENDMENT_SECONDARY_DRIVER_ADD"),
    ClaimCareDeclaration("CLAIM_CARE_DECLARATION"),
    ClaimCareFollowUp("CLAIM_CARE_FOLLOW_UP"),
    ClaimCareGarage("CLAIM_CARE_GARAGE"),
    AmendmentChildAdd("AMENDMENT_CHILD_ADD"),
    AmendmentChildDelete("AMENDMENT_CHILD_DELETE"),
    AmendmentVehicleGaltaLia("AMENDMENT_VEHICLE_ADDRESS_SWAP"),
    AmendmentEldeTec("AMENDMENT_ADDRESS_MOVE"),
    CivilLiabilityDocGeneration("CIVIL_LIABILITY_DOC_GENERATION"),
    AmendmentBriroNo("AMENDMENT_FORMULA_CHANGE"),
    InformationReport("INFORMATION_REPORT"),
    WarrantiesView("WARRANTIES_VIEW"),
    PaymentMethod("PAYMENT_METHOD"),
    ConformityUpload("CONFORMITY_UPLOAD"),
    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * Returns the serialized string, so WarrantiesView prints as WARRANTIES_VIEW.
     */
    override fun toString(): String = value

    companion object
}
