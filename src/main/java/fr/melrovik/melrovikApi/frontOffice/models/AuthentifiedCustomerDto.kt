/*
 * Holds an authenticated customer's profile as a mutable serializable data class; the ten fields
 * without defaults must be present when decoding, while the ten nullable ones fall back to null
 * when absent.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AuthentifiedCustomerDto(
    var _id: String,
    var userKey: String,
    var login: String,
    var firstname: String,
    var lastname: String,
    var username: String,
    var email: String,
    var mobilenumber: String,
    var createdAt: String,
    var role: String,
    var avatar: String? = null,
    var sex: EGender? = null,
    var birthdate: Long? = null,
    var zipCode: String? = null,
    var city: String? = null,
    var address: String? = null,
    var device: GlobalPropsDto? = null,
    var additionalInfos: AdditionalInfosDto? = null,
    var browser: BrowserDto? = null,
    var isFromAdnB2b2c: Boolean? = null

)
