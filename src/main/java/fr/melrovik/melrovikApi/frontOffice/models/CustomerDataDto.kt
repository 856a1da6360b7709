/*
 * Holds a customer's contact details and chosen option as a serializable record whose JSON keys
 * are the same as the property names.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keep protects the class from shrinking, and sex and birthdate default to null when absent.
 */
@Keep
@Serializable
data class CustomerDataDto(
    @SerialName(value = "firstname") var firstname: String,
    @SerialName(value = "lastname") var lastname: String,
    @SerialName(value = "email") var email: String,
    @SerialName(value = "mobilenumber") var mobilenumber: String,
    @SerialName(value = "selectedOptionId") var selectedOptionId: String,
    @SerialName(value = "sex") var sex: String? = null,
    @SerialName(value = "birthdate") var birthdate: String? = null
)
