/*
 * Holds one simulation result decoded with kotlinx.serialization, mapping snake_case JSON keys to
 * Kotlin properties. Every property is nullable and defaults to null, so keys missing from the
 * payload decode to null instead of failing. modeFractionnement goes through
 * EAdnModeFractionnementSerializer rather than its type's default serializer.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serializers.EAdnModeFractionnementSerializer

@Keep
@Serializable
data class TalsaBexSimulationDto(
    @SerialName("id_simulation")
    var idSimulation: String? = null,
    @SerialName("economie_activation_decalee_conducteur")
    var economieActivationDecaleeConducteur: Double? = null,
    @SerialName("prime_ttc_activation_conducteur")
    var primeTtcActivationConducteur: Double? = null,
    @SerialName("prime_ttc_conducteur")
    var primeTtcConducteur: Double? = null,
    @SerialName("prime_ttc_copartage")
    var primeTtcCopartage: Double? = null,
    @SerialName("ristourne_ttc_desactivation_conducteur")
    var ristourneTtcDesactivationConducteur: Double? = null,
    @SerialName("mode_fractionnement") @Serializable(with = EAdnModeFractionnementSerializer::class)
    var modeFractionnement: EAdnModeFractionnement? = null,
    @SerialName("prime_ttc_commerciale")
    var primeTtcCommerciale: Double? = null,
)
