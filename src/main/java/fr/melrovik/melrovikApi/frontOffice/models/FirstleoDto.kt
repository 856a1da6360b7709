/*
 * Holds a user's profile as one serializable record: seven required identity and contact strings,
 * plus optional personal, address, device, browser, extra-info and role fields.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * With kotlinx.serialization, decoding fails if any of the seven non-null strings is missing from
 * the input, because they have no default; optional keys that are absent stay null.
 */
@Serializable
@Keep
data class FirstleoDto (
        var userKey: String,
        var login: String,
        var firstname: String,
        var lastname: String,
        var username: String,
        var email: String,
        var mobilenumber: String,
        var avatar: String? = null,
        var sex: String? = null,
        var birthdate: Long? = null,
        var createdAt: Long? = null,
        var zipCode: String? = null,
        var city: String? = null,
        var address: String? = null,
        var device: GlobalPropsDto? = null,
        var additionalInfos: AdditionalInfosDto? = null,
        var browser: BrowserDto? = null,
        var role: String? = null,
)
