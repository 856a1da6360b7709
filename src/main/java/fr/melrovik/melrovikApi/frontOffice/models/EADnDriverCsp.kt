/*
 * Enumerates driver categories, each paired with the uppercase string held in value. Encoding and
 * decoding go through EADnDriverCspSerializer instead of the default enum handling. @Keep stops
 * code shrinking from removing or renaming the class.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.EADnDriverCspSerializer

@Serializable(with = EADnDriverCspSerializer::class)
@Keep
enum class EADnDriverCsp(val value: String) {
  SalarieNonCadreSedentaire("SALARIE_NON_CADRE_SEDENTAIRE"),

  SalarieNonCadreNonSedentaire("SALARIE_NON_CADRE_NON_SEDENTAIRE"),

  SalarieCadreSedentaire("SALARIE_CADRE_SEDENTAIRE"),

  SalarieCadreNonSedentaire("SALARIE_CADRE_NON_SEDENTAIRE"),

  FonctionnaireASedentaire("FONCTIONNAIRE_A_SEDENTAIRE"),

  FonctionnaireANonSedentaire("FONCTIONNAIRE_A_NON_SEDENTAIRE"),

  FonctionnaireAutreSedentaire("FONCTIONNAIRE_AUTRE_SEDENTAIRE"),

  FonctionnaireAutreNonSedentaire("FONCTIONNAIRE_AUTRE_NON_SEDENTAIRE"),

  ProfessionLiberaleSedentaire("PROFESSION_LIBERALE_SEDENTAIRE"),

  ProfessionLiberaleNonSedentaire("PROFESSION_LIBERALE_NON_SEDENTAIRE"),

  ArtisanSedentaire("ARTISAN_SEDENTAIRE"),

  ArtisanNonSedentaire("ARTISAN_NON_SEDENTAIRE"),

  ExploitantAgricole("EXPLOITANT_AGRICOLE"),

  CommercantSedentaire("COMMERCANT_SEDENTAIRE"),

  CommercantNonSedentaire("COMMERCANT_NON_SEDENTAIRE"),

  Retraite("RETRAITE"),

  Etudiant("ETUDIANT"),

  Vrp("VRP"),

  SansActivite("SANS_ACTIVITE"),

  ChefEntrepriseSedentaire("CHEF_ENTREPRISE_SEDENTAIRE"),

  ChefEntrepriseNonSedentaire("CHEF_ENTREPRISE_NON_SEDENTAIRE"),

  /**
   * ParsingUnknown is an ordinary member with its own string, and nothing in this enum picks it
   * automatically.
   */
  ParsingUnknown("PARSING_UNKNOWN");

  /**
   * Returns value, so string templates and logs show the uppercase string, while name still gives
   * the constant name.
   */
  override fun toString(): String {
    return this.value
  }
}
