/*
 * Builds the claim detail screen's view data in one call. Each section comes from its own mapper,
 * fed by the optional claim, its claim entity, the service list or the Android context. The header
 * prefers a contract-based header over one derived from the claim entity, and the appointment date
 * passes straight through.
 */
package app.claim.dashboard

import android.content.Context
import app.claim.entity.ClaimWithRelations
import app.claims.dashboard.ValteToDetailViewData
import app.claims.viewdata.ContractInfo
import claim.dashboard.contractinfo.ValteToDetailContractInformationSectionViewData as ContractInformationSection
import java.time.LocalDateTime
import serviceavailability.ServiceAvailabilityEntity as ServiceAvailability

object ClaimStateFactory {
    fun build(
        from: ClaimWithRelations?,
        contract: ContractInfo?,
        services: List<ServiceAvailability>,
        nextAppointmentDate: LocalDateTime?,
        context: Context
    ): ValteToDetailViewData {

        // A null claim gives a null entity, and every mapper below is still called with that null.
        val declaration = from?.claimEntity
        val picturesSection = ClaimMediaMapper.mapPhotos(declaration, context)
        val detailsSection = ClaimDetailsMapper.mapDetails(from)
        val partiesSection = ClaimPartyMapper.mapParties(from, services)
        val summarySection = ClaimDocumentSummaryMapper.mapDocumentSummary(from)
        val declarationSection = CarDeclarationMapper.toDeclarationItem(context = context, declaration)
        // Falls back to the declaration header when there is no contract or it yields no header
        val headerSection = contract?.let {
            ClaimHeaderMapper.mapContractHeader(it, context)
        } ?: declaration?.let {
            ClaimHeaderMapper.mapDashboardHeader(it, context)
        }

        // The local names differ from the target fields: photos fill compensationSection, details
        // fill informationSection and parties fill actorSection. contractSection is null when both
        // the contract and the entity are null.
        return ValteToDetailViewData(
            nextAppointmentDate = nextAppointmentDate,
            compensationSection = picturesSection,
            informationSection = detailsSection,
            actorSection = partiesSection,
            documentSection = summarySection,
            circumstanceSection = declarationSection,
            contractSection = headerSection
        )
    }
}
