/*
 * Serializable postal address; every field is nullable with a null default, so keys missing from
 * the input decode to null.
 */
package fr.melrovik.database.business.address

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The identifier property maps to the serialized key "id" instead of its own name.
 */
@Serializable
@Keep
data class AddressEntity(
    @SerialName("id")
    val identifier: String? = null,
    val town: String? = null,
    val zipCode: String? = null,
    val country: String? = null,
    val address: String? = null,
    val additional: String? = null
)
