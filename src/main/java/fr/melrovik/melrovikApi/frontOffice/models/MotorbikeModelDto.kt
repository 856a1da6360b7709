/*
 * Serializable description of a motorbike model by brand and name.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * _id, brand and name have no defaults, so decoding fails if any is missing; only id is optional.
 */
@Serializable
@Keep
data class MotorbikeModelDto(
    var _id: String,
    var brand: String,
    var name: String,
    var id: String? = null
)
