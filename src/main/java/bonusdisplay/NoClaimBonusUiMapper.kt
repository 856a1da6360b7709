package bonusdisplay

import app.contract18.ContractEntity

object NoClaimBonusUiMapper {

    /** The contract as the no-claim bonus screen shows it. */
    data class ContractItem(
        val offerName: String,
        val contractNumber: String,
        val isCertificateUnlocked: Boolean,
    )

    /** Null when no contract was found. */
    fun toUi(contract: ContractEntity?): ContractItem? = contract?.let {
        ContractItem(
            offerName = it.offerName,
            contractNumber = it.contractNumber,
            isCertificateUnlocked = it.isCertificateUnlocked,
        )
    }
}
