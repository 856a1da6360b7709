/*
 * Wraps items from ContractInformationMapper in a contract information section, built either from
 * a claim entity or from contract info.
 */
package app.claim.dashboard

import claim.dashboard.contractinfo.ContractInformationMapper
import claim.dashboard.contractinfo.ValteToDetailContractInformationSectionViewData as ContractInformationSection
import android.content.Context
import app.claim.entity.ClaimEntity
import app.claims.viewdata.ContractInfo

object ClaimHeaderMapper {

    /**
     * Returns null when no claim item can be built for the entity, whereas mapContractHeader
     * always returns a section.
     */
    fun mapDashboardHeader(
        valteTo: ClaimEntity,
        context: Context,
    ): ContractInformationSection? =
        ContractInformationMapper.buildClaimItem(valteTo, context)
            ?.let { claimItem ->
                ContractInformationSection(
                    contract = claimItem
                )
            }

    fun mapContractHeader(
        claimContractType: ContractInfo,
        context: Context,
    ): ContractInformationSection = ContractInformationSection(
        contract = ContractInformationMapper.buildContractItem(claimContractType, context)
    )
}
