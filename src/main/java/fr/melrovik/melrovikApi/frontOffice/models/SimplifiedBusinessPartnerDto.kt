/*
 * Carries a business partner's name and channel for kotlinx.serialization, and both fields default
 * to null.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.BusinessPartnerChannelSerializer

/**
 * The channel field is read and written through BusinessPartnerChannelSerializer.
 */
@Serializable
@Keep
data class SimplifiedBusinessPartnerDto(
    var businessPartnerName: String? = null,
    @Serializable(BusinessPartnerChannelSerializer::class)
    var channel: EBusinessPartnerChannel? = null,
)
