/*
 * Converts assistance API DTOs into AssistanceEntity records for a contract. toAssistance
 * translates the assister enum and picks the web-app and breakdown capabilities out of the
 * capability list. Each capability goes through the private toCapability, which keeps only the
 * waiting-period limitation. toUnknownAssistance builds an unavailable entity with every optional
 * field null.
 */
package mapper

import assistance5.AssistanceCapabilitiesInfo
import assistance5.AssistanceCapability
import assistance5.AssistanceEntity
import assistance5.AssistanceLimitations
import assistance5.AssistanceProvider
import fr.melrovik.melrovikApi.frontOffice.models.AssistanceDTO
import fr.melrovik.melrovikApi.frontOffice.models.CapabilityDTO
import fr.melrovik.melrovikApi.frontOffice.models.EAssistanceCapability
import fr.melrovik.melrovikApi.frontOffice.models.EAssistanceCapabilityLimitationType
import fr.melrovik.melrovikApi.frontOffice.models.EAssister

object AssistanceMapper {
    private fun toCapability(
        dto: CapabilityDTO
    ): AssistanceCapability {
        return AssistanceCapability(
            isAvailable = dto.isAvailable,
            value = dto.value,
            limitations = dto.limitations?.let { limitationsList ->
                AssistanceLimitations(
                    duration = limitationsList.firstOrNull {
                        // Only the first WaitingPeriod limitation is used, converted with toInt().
                        // If none matches, duration is null but limitations itself stays non-null;
                        // a null limitations list gives null limitations.
                        it.type == EAssistanceCapabilityLimitationType.WaitingPeriod
                    }?.value?.toInt()
                )
            }
        )
    }

    /**
     * A null capability list gives null capabilities. A list without a WebApp or Breakdown entry
     * leaves that slot null, and when a key repeats, the first match wins.
     */
    fun toAssistance(
        dto: AssistanceDTO,
        contractId: String
    ): AssistanceEntity {
        // Every entity built here has isAvailable set to true; only toUnknownAssistance produces
        // false.
        return AssistanceEntity(
            contractId = contractId,
            isAvailable = true,
            assister = when (dto.assister) {
                // This when has no else branch, so any new EAssister constant must be mapped here
                // before the code compiles.
                EAssister.Axa -> AssistanceProvider.Axa
                EAssister.FentaRen -> AssistanceProvider.FentaRen
                EAssister.MondialAssistance -> AssistanceProvider.MondialAssistance
                EAssister.ParsingUnknown -> AssistanceProvider.Unknown
            },
            version = dto.version,
            phoneNumber = dto.phoneNumber,
            convention = dto.convention,
            capabilities = dto.capabilities?.let { capabilityList ->
                AssistanceCapabilitiesInfo(
                    webAppCapabilities = capabilityList.firstOrNull { it.key == EAssistanceCapability.WebApp }
                        ?.let { toCapability(it) },
                    breakdownCapabilities = capabilityList.firstOrNull { it.key == EAssistanceCapability.Breakdown }
                        ?.let { toCapability(it) }
                )
            }
        )
    }

    /**
     * Needs only the contract id and returns an entity with isAvailable false, the Unknown
     * provider and every other field null.
     */
    fun toUnknownAssistance(
        contractId: String
    ): AssistanceEntity {
        return AssistanceEntity(
            contractId = contractId,
            isAvailable = false,
            assister = AssistanceProvider.Unknown,
            version = null,
            phoneNumber = null,
            convention = null,
            capabilities = null
        )
    }
}
