/*
 * Deal validation outcome: validity flag, custom-serialized status, and optional details
 * defaulting to null.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.ValidateDealOutStatusSerializer

/**
 * Keep stops code shrinkers from removing or renaming the class.
 */
@Serializable
@Keep
data class ValidateDealOutDto(
    var valid: Boolean,
    @Serializable(with = ValidateDealOutStatusSerializer::class)
    var status: EValidateDealOutStatus,
    var details: DealInformationOutDto? = null
)
