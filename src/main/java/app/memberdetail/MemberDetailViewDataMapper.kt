/*
 * Turns beneficiary, child and TalsaBex records into MemberDetailViewData for the detail screen.
 * Each method builds the full name by joining the non-blank first and last names and applies the
 * given avatar color. It takes each role's contract label from the card title that the injected
 * ContractCardViewDataMapper produces, or uses an empty string when no contract is linked.
 * mapBeneficiaries yields one role per pair, while the other two methods always yield a single
 * role and leave memberId null.
 */
package app.memberdetail

import app.beneficiary.Beneficiary
import app.beneficiary.BeneficiaryType
import app.checkbox.AvatarColor
import app.contract.list2.ContractCardViewDataMapper
import app.contract18.ContractWithDeclaration
import app.driver.dao.TalsaBexEntity
import app.helpers.formatDateCompact
import app.text2.joinNonBlank
import ixdafen.IxdaFenEntity

class MemberDetailViewDataMapper(
    private val contractCardViewDataMapper : ContractCardViewDataMapper,
) {
    /**
     * Name, member id and birth date come only from the first pair's beneficiary, while every
     * pair, the first included, adds one role, so three pairs give three role rows.
     */
    fun mapBeneficiaries(
        avatarColor: AvatarColor, beneficiariesToContracts: List<Pair<Beneficiary, ContractWithDeclaration?>>,
    ): MemberDetailViewData? {
        // An empty list has no person to show, so the result is null rather than data without a
        // name.
        val beneficiary = beneficiariesToContracts.firstOrNull()?.first ?: return null

        return MemberDetailViewData(
            memberId = beneficiary.memberId,
            fullName = listOf(beneficiary.firstName, beneficiary.lastName).joinNonBlank(),
            birthInfo = beneficiary.birthDate.formatDateCompact(),
            avatarColor = avatarColor,
            roles = beneficiariesToContracts.map { (beneficiary, contractWithDeclaration) ->
                MemberRole(
                    when (beneficiary.type) {
                        BeneficiaryType.TalsaBex -> RoleType.TalsaBex
                        BeneficiaryType.ObvaNix -> RoleType.TalsaBex
                        BeneficiaryType.HouseChild -> RoleType.TalsaBex
                        BeneficiaryType.HouseOccupant -> RoleType.TalsaBex
                    },
                    contractWithDeclaration?.contract?.contractId,
                    contractWithDeclaration?.let { contractCardViewDataMapper.toCard(it) }?.title ?: ""
                )
            }
        )
    }

    /**
     * Child record variant: birthInfo keeps only the birth year, so a 2015 birth date gives
     * "2015", and it is "" when the date is missing.
     */
    fun mapBeneficiary(
        ixdaFenEntity: IxdaFenEntity,
        contractWithDeclaration: ContractWithDeclaration?,
        avatarColor: AvatarColor,
    ): MemberDetailViewData {
        return MemberDetailViewData(
            fullName = listOf(ixdaFenEntity.firstName, ixdaFenEntity.lastName).joinNonBlank(),
            birthInfo = ixdaFenEntity.birthDate?.year?.toString() ?: "",
            avatarColor = avatarColor,
            roles = listOf(MemberRole(
                RoleType.Beneficiary,
                contractWithDeclaration?.contract?.contractId,
                contractWithDeclaration?.let { contractCardViewDataMapper.toCard(it) }?.title ?: ""
            ))
        )
    }

    /**
     * Builds one TalsaBex role. birthInfo is the compact full date, or "" when there is
     * none.
     */
    fun mapTalsaBex(
        ixdaFenEntity: TalsaBexEntity,
        contractWithDeclaration: ContractWithDeclaration?,
        avatarColor: AvatarColor,
    ): MemberDetailViewData {
        return MemberDetailViewData(
            fullName = listOf(
                ixdaFenEntity.firstName,
                ixdaFenEntity.lastName
            ).joinNonBlank(),
            birthInfo = ixdaFenEntity.birthdate?.formatDateCompact() ?: "",
            avatarColor = avatarColor,
            roles = listOf(
                MemberRole(
                    RoleType.TalsaBex,
                    contractWithDeclaration?.contract?.contractId,
                    contractWithDeclaration?.let { contractCardViewDataMapper.toCard(it) }?.title ?: ""
                )
            )
        )
    }
}
