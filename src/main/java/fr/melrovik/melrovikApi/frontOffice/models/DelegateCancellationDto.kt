/*
 * Serializes delegated-cancellation details: an enable flag, the current insurer name, the
 * contract identifier and the contract owner's optional names.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The owner name fields default to null, so incoming JSON may omit them, while the other three
 * keys are required.
 */
@Serializable
@Keep
data class DelegateCancellationDto(
    @SerialName("enable")
    var enable: Boolean,
    @SerialName("currentInsurerName")
    var currentInsurerName: String,
    @SerialName("currentContractIdentifier")
    var currentContractIdentifier: String,
    @SerialName("contractOwnerFirstname")
    var contractOwnerFirstname: String? = null,
    @SerialName("contractOwnerLastname")
    var contractOwnerLastname: String? = null,
)
