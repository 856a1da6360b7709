/*
 * Ties each refined document type to one fixed code. RefinedDocumentTypeSerializer does the
 * encoding, and toString returns the code.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.RefinedDocumentTypeSerializer

@Serializable(with = RefinedDocumentTypeSerializer::class)
@Keep
enum class ERefinedDocumentType(val value: String) {
    GeneralProvisions("GENERAL_PROVISIONS"),
    GeneralProvisionsAppendix("GENERAL_PROVISIONS_APPENDIX"),
    GeneralConditions("GENERAL_CONDITIONS"),
    GeneralConditionsAppendix("GENERAL_CONDITIONS_APPENDIX"),
    IpidFile("IPID_FILE"),
    /**
     * IpidFileMelvaVel and MelvaVel below carry SCHOOL_INSURANCE codes, so their Kotlin names do
     * not match their values. Compare received strings with value, not name.
     */
    IpidFileMelvaVel("IPID_FILE_SCHOOL_INSURANCE"),
    SpecialConventions("SPECIAL_CONVENTIONS"),
    AssistanceConvention("ASSISTANCE_CONVENTION"),
    InfoSheet("INFO_SHEET"),
    JuridicProtection("JURIDIC_PROTECTION"),
    MelvaVel("SCHOOL_INSURANCE"),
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
