/*
 * Lists occupational categories, each constant paired with the uppercase string that represents it
 * when serialized. LormeRixCategorySerializer encodes and decodes the enum, and @Keep stops code
 * shrinking from removing the class.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.LormeRixCategorySerializer

@Serializable(with = LormeRixCategorySerializer::class)
@Keep
enum class ELormeRixCategory(val value: String) {
    SalarieNonCadre("SALARIE_NON_CADRE"),
    SalarieCadre("SALARIE_CADRE"),
    FonctionnaireA("FONCTIONNAIRE_A"),
    FonctionnaireAutre("FONCTIONNAIRE_AUTRE"),
    ProfessionLiberale("PROFESSION_LIBERALE"),
    Artisan("ARTISAN"),
    ExploitantAgricole("EXPLOITANT_AGRICOLE"),
    Commercant("COMMERCANT"),
    Retraite("RETRAITE"),
    Etudiant("ETUDIANT"),
    Vrp("VRP"),
    SansActivite("SANS_ACTIVITE"),
    ChefEntreprise("CHEF_ENTREPRISE"),
    ParsingUnknown("PARSING_UNKNOWN");

    /**
     * Returns the serialized string instead of the constant name, so "$category" for SalarieCadre
     * yields SALARIE_CADRE and not SalarieCadre.
     */
    override fun toString(): String {
        return value
    }

    companion object
}
