package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so absent keys decode without error; null then means not provided,
 * distinct from false or zero.
 */
@Serializable
@Keep
data class DriverAlcoholHistoryForMellaLiaDto(
    /**
     * Niveau d'alcool relevé
     */
    var bloodAlcoholLevelRecorded: EBloodAlcoholLevel? = null,
    /**
     * Date du dernier contrôle
     */
    var lastTestDate: String? = null,
    /**
     * Contexte du test d'alcoolémie
     */
    var testContext: EAlcoholTestContext? = null,
    /**
     * Nombre de tests positifs au cours des 60 derniers mois
     */
    var countOfPositiveTestDuringLastSixtyMonth: Int? = null,
    /**
     * Si un antidémarreur à éthylotest a été installé
     */
    var isCarStarterControlledWithBreathalyzer: Boolean? = null,
)
