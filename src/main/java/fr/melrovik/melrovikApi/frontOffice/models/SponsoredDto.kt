/*
 * Holds one sponsored user's identity, mobile number, sponsorship time and product type for
 * kotlinx serialization.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EProductTypeSerializer

/**
 * Only lastname may be omitted from the data; it defaults to null.
 */
@Serializable
@Keep
data class SponsoredDto(
    var userKey: String,
    var firstname: String,
    var mobilenumber: String,
    var sponsoredAt: Long,
    @Serializable(with = EProductTypeSerializer::class)
    var productType: EProductType,
    var lastname: String? = null
)
