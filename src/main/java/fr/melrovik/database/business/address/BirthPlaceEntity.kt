/*
 * Serializable birth place whose three fields default to null when their keys are absent.
 */
package fr.melrovik.database.business.address

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class BirthPlaceEntity(
    val city: String? = null,
    val zipCode: String? = null,
    val countryCode: String? = null,
)
