/*
 * Good-owner values, PUBLIC and PRIVATE plus PARSING_UNKNOWN, are string-coded constants that
 * @Keep shields from removal or renaming by Android code shrinking.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.GoodOwnerSerializer

@Serializable(with = GoodOwnerSerializer::class)
@Keep
public enum class EGoodOwner(public val value: String) {
    Public("PUBLIC"),
    Private("PRIVATE"),
    ParsingUnknown("PARSING_UNKNOWN"),
    ;

    override fun toString(): String = value
}
