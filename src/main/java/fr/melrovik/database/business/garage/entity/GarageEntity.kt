/*
 * Serializable garage record: type, name, optional phone and mail, and a nested address.
 */
package fr.melrovik.database.business.garage.entity

import androidx.annotation.Keep
import fr.melrovik.database.business.address.AddressEntity
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class GarageEntity(
    val type: String,
    val name: String,
    val phoneNumber: String?,
    val mail: String?,
    val location: AddressEntity
)
