/*
 * Formula document types are tied to string codes and encoded through a custom serializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.FormulaDocumentTypeSerializer

@Serializable(with = FormulaDocumentTypeSerializer::class)
@Keep
public enum class EFormulaDocumentType(public val value: String) {
    /**
     * These codes use spaces, not underscores, so they differ from the constant names beyond
     * letter case.
     */
    ConditionsGenerales("CONDITIONS GENERALES"),
    FicheIpid("FICHE IPID"),
    ConventionsSpeciales("CONVENTIONS SPECIALES"),
    ConventionAssistance("CONVENTION ASSISTANCE"),
    Brochure("BROCHURE"),
    ParsingUnknown("PARSING_UNKNOWN"),
    ;

    override fun toString(): String = value
}
