package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EProductBranchSerializer

@Serializable(with = EProductBranchSerializer::class)
@Keep
enum class EProductBranch(val value: String) {

    Standard("STANDARD"),
    Student("STUDENT"),
    MellaLia("IMPAIRED_RISK"),

    // Unknown value
    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * Returns the wire string, such as "IMPAIRED_RISK" for MellaLia, rather than the constant
     * name.
     */
    override fun toString(): String = value
}
