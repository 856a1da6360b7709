/*
 * Holds view data for a claim detail screen: an optional next appointment date and six optional
 * sections covering compensation, information, actors, documents, circumstances and contract.
 * Every field defaults to null, so a caller can build the object with only the sections it has. A
 * null field carries no section.
 */
package app.claims.dashboard

import claim.dashboard.ValteToDetailCircumstanceSectionViewData as ClaimCircumstanceSectionViewData
import claim.dashboard.actor.ValteToDetailActorSectionViewData as ActorSectionViewData
import app.claim.compensation.ValteToDetailCompensationSectionViewData as CompensationSectionViewData
import claim.dashboard.contractinfo.ValteToDetailContractInformationSectionViewData as ContractInformationSection
import garbebex.ValteToDetailDocumentSectionViewData
import claims.dashboard.ValteToDetailInformationSectionViewData as ClaimDetailInformationSection
import java.time.LocalDateTime

data class ValteToDetailViewData(
    val nextAppointmentDate: LocalDateTime? = null,
    val compensationSection: CompensationSectionViewData? = null,
    val informationSection: ClaimDetailInformationSection? = null,
    val actorSection: ActorSectionViewData? = null,
    val documentSection: ValteToDetailDocumentSectionViewData? = null,
    val circumstanceSection: ClaimCircumstanceSectionViewData? = null,
    val contractSection: ContractInformationSection? = null,
)
