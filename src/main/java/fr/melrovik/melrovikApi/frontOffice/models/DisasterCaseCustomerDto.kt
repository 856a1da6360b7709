/*
 * Serializable disaster case customer: identity, contact details and a nested address record.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any is missing.
 */
@Serializable
@Keep
data class DisasterCaseCustomerDto (
    var userKey: String,
    var firstname: String,
    var lastname: String,
    var email: String,
    var mobilenumber: String,
    var address: DisasterCaseCustomerAddressDto
)
