/*
 * Names the three owner kinds plus ParsingUnknown, each bound to an upper-case wire string and
 * encoded through OwnerKindSerializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.OwnerKindSerializer

@Serializable(with = OwnerKindSerializer::class)
@Keep
enum class EOwnerKind(val value: String) {

    Broker("BROKER"),
    Csm("CSM"),
    Customer("CUSTOMER"),

    // Unknown value
    ParsingUnknown("PARSING_UNKNOWN");

    override fun toString(): String = value
}
