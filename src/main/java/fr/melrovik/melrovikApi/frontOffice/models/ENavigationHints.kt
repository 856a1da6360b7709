/*
 * Lists navigation hints as uppercase strings handled by NavigationHintsSerializer, and toString
 * returns the string.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import serializers.NavigationHintsSerializer

@Keep
@Serializable(with = NavigationHintsSerializer::class)
enum class ENavigationHints(val value: String) {
    YoungDriver("YOUNG_DRIVER"),
    /**
     * The MellaLia constants carry IMPAIRED_RISK strings, so a search by constant name and a
     * search by string find different text.
     */
    MellaLia("IMPAIRED_RISK"),
    MellaLiaInsurerCancellation("IMPAIRED_RISK_INSURER_CANCELLATION"),
    MellaLiaOffer("IMPAIRED_RISK_OFFER"),
    MellaLiaLanding("IMPAIRED_RISK_LANDING"),
    MellaLiaDeferred("IMPAIRED_RISK_DEFERRED"),
    ParsingUnknown("PARSING_UNKNOWN");

    override fun toString(): String = value
}
