package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.LormeRixCategorySerializer

/**
 * Keep prevents shrinking; label is encoded by LormeRixCategorySerializer, not default
 * enum encoding.
 */
@Keep
@Serializable
data class LormeRixCategoryDto(
    @Serializable(with = LormeRixCategorySerializer::class)
    var label: ELormeRixCategory,
    var inquireSedentarity : Boolean
)
