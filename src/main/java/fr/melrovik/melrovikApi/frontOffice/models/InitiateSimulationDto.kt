/*
 * Serializable payload for starting a simulation, in which only the user key and product type are
 * required.
 */
package fr.melrovik.melrovikApi.frontOffice.models

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class InitiateSimulationDto(
	var userKey: String,
	var productType: EProductType,
	var declaration: PartialDeclarationDto? = null,
	var trackingLinkId: String? = null,
	var businessPartner: SimplifiedBusinessPartnerDto? = null
)
