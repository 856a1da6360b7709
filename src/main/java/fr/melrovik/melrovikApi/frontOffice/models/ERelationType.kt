package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.RelationTypeSerializer

@Serializable(with = RelationTypeSerializer::class)
@Keep
enum class ERelationType(val value: String) {
    Friend("FRIEND"),
    Colleague("COLLEAGUE"),
    Child("CHILD"),
    Parent("PARENT"),
    Partner("PARTNER"),
    /**
     * Other and ParsingUnknown are separate constants, so a check for Other never matches
     * ParsingUnknown.
     */
    Other("OTHER"),
    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * Returns the enum constant as string value.
     * @return enum constant as string value
     */
    override fun toString(): String {
        return value
    }
}
