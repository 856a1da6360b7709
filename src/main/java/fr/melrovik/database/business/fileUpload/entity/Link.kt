/*
 * Sealed base for contract and claim links, serialized through LinkPolymorphicSerializer rather
 * than the plugin-generated serializer.
 */
package fr.melrovik.database.business.fileUpload.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import app.fileupload.serializers.LinkPolymorphicSerializer

@Keep
@Serializable(with = LinkPolymorphicSerializer::class)
sealed class Link {

    /**
     * These when expressions are exhaustive over the sealed subclasses, so adding a subclass
     * requires a branch in both getters.
     */
    val contractId: String
        get() = when(this) {
            is LinkContract -> this.mContractId
            is LinkClaim -> this.mContractId
        }

    val linkId: String
        get() = when(this) {
            is LinkContract -> this.mLinkId
            is LinkClaim -> this.mLinkId
        }
}
