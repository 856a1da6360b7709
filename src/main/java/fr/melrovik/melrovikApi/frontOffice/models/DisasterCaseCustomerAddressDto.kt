/*
 * Postal address record, nested in the disaster case customer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding accepts any of them being missing.
 */
@Serializable
@Keep
data class DisasterCaseCustomerAddressDto (
    var town: String? = null,
    var street: String? = null,
    var number: String? = null,
    var zipCode: String? = null
)
