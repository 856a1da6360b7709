/*
 * Holds a lead customer's name, contact details and sex for serialization; only birthdate is
 * optional, defaulting to null when absent.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CreateLeadCustomerDto(
    var firstname: String,
    var lastname: String,
    var email: String,
    var mobilenumber: String,
    var sex: String,
    var birthdate: Long? = null,
)
