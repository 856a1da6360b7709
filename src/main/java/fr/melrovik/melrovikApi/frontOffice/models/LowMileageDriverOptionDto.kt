/*
 * Serializable pair of flags telling whether an option is available and whether it is activated.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Neither flag has a default, so decoding fails if either one is missing.
 */
@Serializable
@Keep
data class LowMileageDriverOptionDto(
    var isAvailable: Boolean,
    var isActivated: Boolean)
