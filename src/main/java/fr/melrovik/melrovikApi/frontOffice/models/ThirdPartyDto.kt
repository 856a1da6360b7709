/*
 * Holds one third party's identity, contact, address, insurance and vehicle details for
 * kotlinx.serialization; only firstname and lastname are required, and every other field is
 * nullable and defaults to null when omitted.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from removing or renaming the class, whose property names serve as the
 * serialized field names.
 */
@Serializable
@Keep
data class ThirdPartyDto(
    var firstname: String,
    var lastname: String,
    var phoneNumber: String? = null,
    var email: String? = null,
    var injured: Boolean? = null,
    var address: String? = null,
    var zipCode: String? = null,
    var town: String? = null,
    var country: String? = null,
    var countryAlpha3Code: String? = null,
    var company: String? = null,
    var contractReference: String? = null,
    var registrationNumber: String? = null,
    var irsaCode: String? = null,
    var category: EThirdPartyCategory? = null,
    var isGovernmentVehicle: Boolean? = null,
    var isInsuredAbroad: Boolean? = null,
    var hitAndRun: Boolean? = null,
    var isVehicleInvolved: Boolean? = null,
)
