/*
 * Lists product codes, each paired with the string held in value. kotlinx serialization uses
 * EMelrovikProductSerializer for the type, and @Keep asks the code shrinker to keep the enum.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EMelrovikProductSerializer

@Keep
@Serializable(with = EMelrovikProductSerializer::class)
enum class EMelrovikProduct(val value: String) {
    /**
     * Each value is MELROVIK_ plus the constant name in upper snake case, e.g. MrhGeneraliPno ->
     * MELROVIK_MRH_GENERALI_PNO. ParsingUnknown alone lacks the prefix.
     */
    AutoAllianzSr("MELROVIK_AUTO_ALLIANZ_SR"),
    AutoCmamSr("MELROVIK_AUTO_CMAM_SR"),
    AutoAllianzIr("MELROVIK_AUTO_ALLIANZ_IR"),
    AutoAxaSr("MELROVIK_AUTO_AXA_SR"),
    AutoGeneraliSr("MELROVIK_AUTO_GENERALI_SR"),
    AutoAcaYd("MELROVIK_AUTO_ACA_YD"),
    MotoWakamSr("MELROVIK_MOTO_WAKAM_SR"),
    TelAllianzSr("MELROVIK_TEL_ALLIANZ_SR"),
    MrhAxaSr("MELROVIK_MRH_AXA_SR"),
    MrhAxaStudent("MELROVIK_MRH_AXA_STUDENT"),
    MrhGeneraliSr("MELROVIK_MRH_GENERALI_SR"),
    MrhGeneraliPno("MELROVIK_MRH_GENERALI_PNO"),
    MrhMilaPno("MELROVIK_MRH_MILA_PNO"),
    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * Returns value, so a string template gives MELROVIK_AUTO_ALLIANZ_SR for AutoAllianzSr. The
     * built-in valueOf still expects the constant name, such as AutoAllianzSr, and not this
     * string.
     */
    override fun toString(): String {
        return value
    }
}
