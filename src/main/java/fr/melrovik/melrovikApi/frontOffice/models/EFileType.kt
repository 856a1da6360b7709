/*
 * File types carry uppercase string codes, with a custom serializer for encoding and decoding and
 * toString returning the code.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.FileTypeSerializer

@Serializable(with = FileTypeSerializer::class)
@Keep
public enum class EFileType(public val value: String) {
    DetailedDisasterDeclaration("DETAILED_DISASTER_DECLARATION"),
    AccidentReport("ACCIDENT_REPORT"),
    DamagePhoto("DAMAGE_PHOTO"),
    ComplaintOnline("COMPLAINT_ONLINE"),
    Record("RECORD"),
    Certificate("CERTIFICATE"),
    ExpertFiles("EXPERT_FILES"),
    RepairQuote("REPAIR_QUOTE"),
    RepairInvoice("REPAIR_INVOICE"),
    /**
     * UNSPECIFIED is a code of its own, distinct from the PARSING_UNKNOWN constant below.
     */
    Unspecified("UNSPECIFIED"),
    RibThirdParty("RIB_THIRD_PARTY"),
    RibGarage("RIB_GARAGE"),
    InvoiceGarage("INVOICE_GARAGE"),
    ConfidentialFiles("CONFIDENTIAL_FILES"),
    ParsingUnknown("PARSING_UNKNOWN"),
    /**
     * The semicolon closes the entry list, which Kotlin requires because the toString override
     * follows.
     */
    ;

    override fun toString(): String = value
}
