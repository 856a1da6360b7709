package fr.melrovik.melrovikApi.frontOffice.models

import kotlinx.serialization.Serializable
import androidx.annotation.Keep

/**
 * Customer for ZMS
 */
@Serializable
@Keep
data class AnonymousCustomerForZMSDto(
    var _id: String,
    var userKey: String,
    var nickname: String,
    var role: String,
    var updatedAt: String,
    var createdAt: Long,
    var device: GlobalPropsDto? = null,
    var browser: BrowserDto?=null
)
