/*
 * Enumerates the categories of actors in a disaster case, from experts, garages and lawyers to
 * drivers, owners and tenants; each maps to one uppercase string, and encoding goes through a
 * custom serializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.DisasterCaseActorCategorySerializer

@Serializable(with = DisasterCaseActorCategorySerializer::class)
@Keep
enum class EDisasterCaseActorCategory(val value: String) {
    Expert("EXPERT"),
    CertifiedGarage("CERTIFIED_GARAGE"),
    NonCertifiedGarage("NON_CERTIFIED_GARAGE"),
    InsuredVehiclePassenger("INSURED_VEHICLE_PASSENGER"),
    ThirdPartyCompany("THIRD_PARTY_COMPANY"),
    Lawyer("LAWYER"),
    Usher("USHER"),
    Syndicate("SYNDICATE"),
    Witness("WITNESS"),
    Driver("DRIVER"),
    Leasing("LEASING"),
    Repairer("REPAIRER"),
    Doctor("DOCTOR"),
    Other("OTHER"),
    Owner("OWNER"),
    Tenant("TENANT"),
    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * Because toString returns value, Owner prints as "OWNER".
     */
    override fun toString(): String = value
}
