/*
 * Describes an assistance entry: a required assister, encoded by a custom serializer, with
 * optional version, phone number, convention and capability list.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.AssisterSerializer

@Serializable
@Keep
data class AssistanceDTO(
    @Serializable(AssisterSerializer::class)
    var assister: EAssister,
    var version: String? = null,
    var phoneNumber: String? = null,
    var convention: String? = null,
    var capabilities: List<CapabilityDTO>? = null
)
