/*
 * Holds a file record for kotlinx serialization; properties with null defaults may be left out of
 * the input and then read as null.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.OwnerKindSerializer

@Keep
@Serializable
data class FilePostOutDto(
    var _id: String,
    var encrypted: String,
    var name: String,
    var path: String,
    var password: String? = null,
    @Serializable(OwnerKindSerializer::class)
    var ownerKind: EOwnerKind? = null,
    var ownerIdentifier: String? = null,
    var ownerFullname: String? = null
)
