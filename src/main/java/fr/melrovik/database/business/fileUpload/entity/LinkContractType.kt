/*
 * Lists the contract kinds a LinkContract can carry, serialized by constant name.
 */
package fr.melrovik.database.business.fileUpload.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
enum class LinkContractType {

    Car, Pno, Mrh, Mobile, Motorbike;
}
