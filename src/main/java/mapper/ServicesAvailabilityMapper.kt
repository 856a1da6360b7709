/*
 * Turns per-contract service availability payloads from the API into a flat list of
 * ServiceAvailability entities. mapServicesAvailabilities walks each contract DTO and passes every
 * service entry, with that contract's id, to toServiceAvailability. That method translates the
 * entry's key and status through the two private when tables and drops the entry when either table
 * yields null. The object keeps no state, and the output follows input order: contracts in the
 * order given, services in order within each contract.
 */
package mapper

import fr.melrovik.melrovikApi.frontOffice.models.ContractServicesAvailabilitiesDto
import fr.melrovik.melrovikApi.frontOffice.models.EAvailabilityStatusServices
import fr.melrovik.melrovikApi.frontOffice.models.EServicesAvailabilities
import fr.melrovik.melrovikApi.frontOffice.models.ServicesAvailabilitiesDto
import serviceavailability.AvailabilityStatus
import serviceavailability.ServiceAvailabilityEntity as ServiceAvailability
import serviceavailability.ServiceKey

object ServicesAvailabilityMapper {

    /**
     * Translates the API status enum into the domain AvailabilityStatus. The numbered codes _000
     * to _020 each go to their own Exclusion* value, and NotImplementInThisVersion becomes
     * NotImplemented. The when has no else branch, so adding a constant to the API enum stops
     * compilation until a branch is written for it here.
     */
    private fun mapAvailabilityStatus(availabilityStatus: EAvailabilityStatusServices): AvailabilityStatus? {
        return when (availabilityStatus) {
            EAvailabilityStatusServices._000 -> AvailabilityStatus.ExclusionEffectDateInFuture
            EAvailabilityStatusServices._001 -> AvailabilityStatus.ExclusionNotParkedInside
            EAvailabilityStatusServices._002 -> AvailabilityStatus.ExclusionOfferNotF2NorF3
            EAvailabilityStatusServices._003 -> AvailabilityStatus.ExclusionClaim
            EAvailabilityStatusServices._004 -> AvailabilityStatus.ExclusionSolvency
            EAvailabilityStatusServices._005 -> AvailabilityStatus.ExclusionCompliance
            EAvailabilityStatusServices._006 -> AvailabilityStatus.ExclusionYoungTalsaBex
            EAvailabilityStatusServices._007 -> AvailabilityStatus.ExclusionMaxTelroTra
            EAvailabilityStatusServices._008 -> AvailabilityStatus.ExclusionMaxAccompaniedDrivers
            EAvailabilityStatusServices._009 -> AvailabilityStatus.ExclusionNoValidAccompanyingDriver
            EAvailabilityStatusServices._010 -> AvailabilityStatus.ExclusionHighSraGroup
            EAvailabilityStatusServices._011 -> AvailabilityStatus.ExclusionDeclareClaimByChat
            EAvailabilityStatusServices._012 -> AvailabilityStatus.ExclusionMaxChildren
            EAvailabilityStatusServices._013 -> AvailabilityStatus.ExclusionCellinksMoto
            EAvailabilityStatusServices._014 -> AvailabilityStatus.ExclusionAikanMoto
            EAvailabilityStatusServices._015 -> AvailabilityStatus.ExclusionAikanCarRag
            EAvailabilityStatusServices._016 -> AvailabilityStatus.ExclusionAmendmentInFuture
            EAvailabilityStatusServices._017 -> AvailabilityStatus.ExclusionTransferPending
            EAvailabilityStatusServices._018 -> AvailabilityStatus.ExclusionTerminationPending
            EAvailabilityStatusServices._019 -> AvailabilityStatus.ExclusionAikanCarStandard
            EAvailabilityStatusServices._020 -> AvailabilityStatus.ExclusionMilaPno
            EAvailabilityStatusServices.NotAvailable -> AvailabilityStatus.NotAvailable
            EAvailabilityStatusServices.Available -> AvailabilityStatus.Available
            EAvailabilityStatusServices.NotImplementInThisVersion -> AvailabilityStatus.NotImplemented
            // A status the API client could not parse gives null, and toServiceAvailability then
            // discards the whole entry.
            EAvailabilityStatusServices.ParsingUnknown -> null
        }
    }

    /**
     * Several API keys map to differently named keys (Cancellation to EvdaVo,
     * InformationReport to RenbeBex), so map by this table, not by matching names.
     */
    private fun mapServiceType(key: EServicesAvailabilities): ServiceKey? {
        // Like mapAvailabilityStatus, this when is exhaustive with no else branch, so every new
        // API key needs an explicit target here or an explicit null.
        return when (key) {
            EServicesAvailabilities.Dalbeno -> ServiceKey.Dalbeno
            EServicesAvailabilities.AmendmentAlveNex -> ServiceKey.AmendmentAlveNex
            EServicesAvailabilities.Cancellation -> ServiceKey.EvdaVo
            EServicesAvailabilities.ObvaNixAdd -> ServiceKey.ObvaNixAdd
            EServicesAvailabilities.ObvaNixList -> ServiceKey.ObvaNixList
            EServicesAvailabilities.AmendmentTalsaBexActivation -> ServiceKey.AmendmentTalsaBexActivation
            EServicesAvailabilities.AmendmentTalsaBexList -> ServiceKey.AmendmentTalsaBexList
            EServicesAvailabilities.AmendmentTalsaBexAdd -> ServiceKey.AmendmentTalsaBexAdd
            EServicesAvailabilities.ClaimCareDeclaration -> ServiceKey.ClaimCareDeclaration
            EServicesAvailabilities.ClaimCareFollowUp -> ServiceKey.ClaimCareFollowUp
            EServicesAvailabilities.ClaimCareGarage -> ServiceKey.ClaimCareGarage
            // The child and vehicle amendment keys also land on differently named ServiceKey
            // values (AmendmentAddChild, AmendmentAddressModification, AmendmentRemoveChild), so a
            // rename on either side must be updated here by hand.
            EServicesAvailabilities.AmendmentChildAdd -> ServiceKey.AmendmentAddChild
            EServicesAvailabilities.AmendmentVehicleGaltaLia -> ServiceKey.AmendmentAddressModification
            EServicesAvailabilities.AmendmentEldeTec -> ServiceKey.AmendmentEldeTec
            EServicesAvailabilities.CivilLiabilityDocGeneration -> ServiceKey.CivilLiabilityDocGeneration
            EServicesAvailabilities.InformationReport -> ServiceKey.RenbeBex
            EServicesAvailabilities.AmendmentBriroNo -> ServiceKey.BriroNo
            EServicesAvailabilities.WarrantiesView -> ServiceKey.WarrantiesView
            EServicesAvailabilities.AmendmentChildDelete -> ServiceKey.AmendmentRemoveChild
            EServicesAvailabilities.PaymentMethod -> ServiceKey.PaymentMethod
            EServicesAvailabilities.ConformityUpload -> ServiceKey.ConformityUpload
            // An unparsed key gives null, so the entry is skipped rather than stored under a
            // guessed key.
            EServicesAvailabilities.ParsingUnknown -> null
        }
    }

    /**
     * Flattens every contract's services into one list. Empty input, or contracts with empty
     * service lists, simply contribute nothing. Example: two contracts carrying 3 and 2 services,
     * one of which has a ParsingUnknown key, produce 4 entities, each tagged with its own
     * contractId.
     */
    fun mapServicesAvailabilities(servicesAvailabilitiesDtos: List<ContractServicesAvailabilitiesDto>): List<ServiceAvailability> {
        val serviceAvailabilities = mutableListOf<ServiceAvailability>()
        servicesAvailabilitiesDtos.forEach { contractDto ->
            val contractServiceAvailabilities = contractDto.services.mapNotNull {
                toServiceAvailability(contractDto.contractId, it)
            }
            serviceAvailabilities.addAll(contractServiceAvailabilities)
        }
        return serviceAvailabilities
    }

    /**
     * Public, so it can also map a single entry. It returns null when either the key or the status
     * is unknown, and callers must expect that.
     */
    fun toServiceAvailability(contractId: String, servicesAvailabilitiesDto: ServicesAvailabilitiesDto): ServiceAvailability? {
        // The key is checked first, so an entry with an unknown key returns before its status is
        // ever mapped.
        val serviceType = mapServiceType(servicesAvailabilitiesDto.key) ?: return null
        val availabilityStatus = mapAvailabilityStatus(servicesAvailabilitiesDto.availabilityStatus) ?: return null
        return ServiceAvailability(
            contractId = contractId,
            serviceKey = serviceType,
            status = availabilityStatus
        )
    }
}
