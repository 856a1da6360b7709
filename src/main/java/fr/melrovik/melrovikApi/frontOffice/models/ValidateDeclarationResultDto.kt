/*
 * Serializable holder of two optional lists; each ENavigationHints element is read and written by
 * NavigationHintsSerializer instead of default enum handling.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.NavigationHintsSerializer

/**
 * Null defaults let either key be absent on decode.
 */
@Serializable
@Keep
data class ValidateDeclarationResultDto(
    var exclusions: List<String>? = null,
    var navigationHints: List<@Serializable(with = NavigationHintsSerializer::class) ENavigationHints>? = null
)
