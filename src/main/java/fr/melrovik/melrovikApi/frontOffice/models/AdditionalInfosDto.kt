/*
 * Holds one serializable record of four integer fields with matching estimates, contact-channel
 * flags, a last-connection value, a global prime and an optional business partner.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * When decoding, the four nullable properties may be missing and stay null, while a missing value
 * for any of the fourteen properties without a default makes decoding fail.
 */
@Serializable
@Keep
data class AdditionalInfosDto(
    var mrh: Int,
    var pno: Int,
    var car: Int,
    var mbk: Int,
    var mrhEstimate: Int,
    var pnoEstimate: Int,
    var carEstimate: Int,
    var mbkEstimate: Int,
    var pushEnable: Boolean,
    var mailEnable: Boolean,
    var smsEnable: Boolean,
    var callEnable: Boolean,
    var lastConnection: Long,
    var globalPrime: Double,
    var lastConnectionWebApp: Long? = null,
    var isCustomer: Boolean? = null,
    var businessPartner: SimplifiedBusinessPartnerDto? = null,
    var botActivate: Boolean? = null
)
