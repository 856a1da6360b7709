/*
 * Presents a claim's contract from a ClaimEntity: the icon comes from mapping the entity with
 * ContractMapper, the description is the contract product wrapped in ** markers, and no contract
 * type is exposed.
 */
package app.claim.viewdata

import android.content.Context
import app.claim.entity.ClaimEntity
import app.claims.viewdata.ContractInfo
import mapper.contract.ContractMapper
import fr.melrovik.app.R

data class ClaimContractResumeViewData(private val contractResume: ClaimEntity) : ClaimContractViewData {

    override fun getIconResId(): Int? {
        val contract = ContractMapper.fromRequest(contractResume)

        return when (contract) {
            is ContractInfo.Car -> R.drawable.ic_car
            is ContractInfo.Housing -> R.drawable.ic_home
            else -> null
        }
    }

    /**
     * Always null here, unlike ClaimContractTypeViewData, which returns its stored type.
     */
    override fun getContractType(): ContractInfo? {
        return null
    }

    override fun getDescription(context: Context): String {
        return "**${contractResume.contractProduct}**"
    }
}
