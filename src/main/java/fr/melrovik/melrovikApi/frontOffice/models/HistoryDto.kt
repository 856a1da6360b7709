/*
 * Serializable history entry pairing an EHistoryType with a date held as a plain string.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.HistoryTypeSerializer

/**
 * type is encoded through HistoryTypeSerializer, not its default serializer.
 */
@Serializable
@Keep
data class HistoryDto(
    @Serializable(with = HistoryTypeSerializer::class)
    var type: EHistoryType,
    var date: String
)
