/*
 * Builds the email information view data for a new claim from a contract with its declaration and
 * the service availability status. create works out the contract type once, then fills three fixed
 * sections: attachments, safety and confirmation. Bullets that don't apply become null through
 * takeIf and are dropped by listOfNotNull. The availability status chooses the email address for
 * the safety bullet, the phone number for the assistance banner, and whether the forward bullet
 * appears. The helpers are plain lookups on enum constants and ClaimConfig values and keep no
 * state.
 */
package email.info.ui

import app.contract.proof.ContractTypes
import app.contract18.ContractWithDeclaration
import app.text2.formatPhoneInternational
import featureflags.ClaimConfig
import fr.melrovik.app.commons.contract.ContractType
import serviceavailability.AvailabilityStatus
import fr.melrovik.app.R

object EmailInformationMapper {
    /**
     * Always returns three sections; the banner is null unless the status is one of the three
     * Aikan exclusions.
     */
    fun create(
        contractWithDeclaration: ContractWithDeclaration,
        serviceAvailability: AvailabilityStatus,
    ): CDEmailInformationViewData {
        // Computed once and reused for the header title and both car-or-motorbike checks.
        val contractType = ContractTypes.toContractType(contractWithDeclaration)

        // Attachments has four bullets for Car or Motorbike contracts and only identity and proofs
        // otherwise. Safety always has the email bullet, formatted with the status's address and
        // the contract number, and adds the forward bullet only for statuses that are not Aikan
        // exclusions. Example: ExclusionAikanMoto on a Motorbike contract gives four attachment
        // bullets, one safety bullet and a banner.
        return CDEmailInformationViewData(
            headerIcon = R.drawable.themes_common_ic_envelope_action_regular,
            title = contractType.titleText(),
            sections =
                listOf(
                    CDEmailInformationSectionViewData(
                        title = TextFactory.resource(R.string.declaration_newClaim_emailInformation_attachmentsTitle),
                        items =
                            listOfNotNull(
                                CDEmailInformationSectionItem(
                                    icon = SectionIcon.CheckIcon,
                                    text = TextFactory.resource(R.string.declaration_newClaim_emailInformation_bulletDeclaration),
                                ).takeIf { contractType.isCarOrMotorbike() },
                                CDEmailInformationSectionItem(
                                    icon = SectionIcon.CheckIcon,
                                    text = TextFactory.resource(R.string.declaration_newClaim_emailInformation_bulletIdentity),
                                ),
                                CDEmailInformationSectionItem(
                                    icon = SectionIcon.CheckIcon,
                                    text = TextFactory.resource(R.string.declaration_newClaim_emailInformation_bulletProofs),
                                ),
                                CDEmailInformationSectionItem(
                                    icon = SectionIcon.CheckIcon,
                                    text = TextFactory.resource(R.string.declaration_newClaim_emailInformation_bulletMobile),
                                ).takeIf { contractType.isCarOrMotorbike() },
                            ),
                    ),
                    CDEmailInformationSectionViewData(
                        title = TextFactory.resource(R.string.declaration_newClaim_emailInformation_safetyTitle),
                        items =
                            listOfNotNull(
                                CDEmailInformationSectionItem(
                                    text =
                                        TextFactory.resource(
                                            R.string.declaration_newClaim_emailInformation_bulletSafetyEmail,
                                            exclusionLabel(serviceAvailability),
                                            contractWithDeclaration.contract.contractNumber,
                                        ),
                                ),
                                CDEmailInformationSectionItem(
                                    text = TextFactory.resource(R.string.declaration_newClaim_emailInformation_bulletSafetyForward),
                                ).takeIf { !serviceAvailability.isAikanExclusion() },
                            ),
                    ),
                    CDEmailInformationSectionViewData(
                        title = TextFactory.resource(R.string.declaration_newClaim_emailInformation_confirmationTitle),
                        items =
                            listOf(
                                CDEmailInformationSectionItem(
                                    text = TextFactory.resource(R.string.declaration_newClaim_emailInformation_bulletConfirmation),
                                ),
                            ),
                    ),
                ),
            // The assistance banner is only shown when the exclusion provides a phone number
            banner =
                exclusionHint(serviceAvailability)?.let { phoneNumber ->
                    CDEmailInformationBannerViewData(
                        title = TextFactory.resource(R.string.declaration_newClaim_emailInformation_assistanceTitle),
                        description = TextFactory.resource(R.string.declaration_newClaim_emailInformation_assistanceBody, phoneNumber.formatPhoneInternational()),
                    )
                },
        )
    }

    /**
     * Maps each Aikan exclusion to its configured phone number and every other status to null.
     * create relies on the null to leave out the banner.
     */
    fun exclusionHint(serviceAvailability: AvailabilityStatus): String? {
        return when (serviceAvailability) {
            AvailabilityStatus.ExclusionAikanCarRag -> ClaimConfig.aikanAutoRagPhoneNumber
            AvailabilityStatus.ExclusionAikanCarStandard -> ClaimConfig.aikanAutoStandardPhoneNumber
            AvailabilityStatus.ExclusionAikanMoto -> ClaimConfig.aikanMotoPhoneNumber
            else -> null
        }
    }

    /**
     * Five exclusion statuses have a configured address; every other status takes the else branch.
     * ExclusionMilaPno gets an address here but no phone number in exclusionHint, so it has no
     * banner but keeps the forward bullet.
     */
    private fun exclusionLabel(serviceAvailability: AvailabilityStatus): String {
        return when (serviceAvailability) {
            AvailabilityStatus.ExclusionAikanMoto -> ClaimConfig.aikanMotoEmailAddress
            AvailabilityStatus.ExclusionAikanCarRag -> ClaimConfig.aikanAutoRagEmailAddress
            AvailabilityStatus.ExclusionAikanCarStandard -> ClaimConfig.aikanAutoStandardEmailAddress
            AvailabilityStatus.ExclusionCellinksMoto -> ClaimConfig.cellinksEmailAddress
            AvailabilityStatus.ExclusionMilaPno -> ClaimConfig.milaPnoEmailAddress
            else -> ""
        }
    }

    /**
     * True for exactly the three statuses that exclusionHint maps to a phone number.
     */
    private fun AvailabilityStatus.isAikanExclusion(): Boolean {
        return this == AvailabilityStatus.ExclusionAikanMoto ||
            this == AvailabilityStatus.ExclusionAikanCarRag ||
            this == AvailabilityStatus.ExclusionAikanCarStandard
    }

    /**
     * Gates the declaration and mobile bullets, so Pno, Mrh and Mobile contracts lose both.
     */
    private fun ContractType.isCarOrMotorbike(): Boolean {
        return this == ContractType.Car || this == ContractType.Motorbike
    }

    /**
     * The when has no else and is used as an expression, so it must cover every ContractType. A
     * new constant will not compile until it is handled here.
     */
    private fun ContractType.titleText(): TextValue? {
        return when (this) {
            ContractType.Car -> TextFactory.resource(R.string.declaration_newClaim_emailInformation_headerTitleAuto)
            ContractType.Motorbike -> TextFactory.resource(R.string.declaration_newClaim_emailInformation_headerTitleMoto)
            ContractType.Pno,
            ContractType.Mrh,
            -> TextFactory.resource(R.string.declaration_newClaim_emailInformation_headerTitleMedia)
            // Mobile contracts get no header title, so the view data title is null for them.
            ContractType.Mobile -> null
        }
    }
}
