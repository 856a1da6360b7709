/*
 * Builds a ZalmeRoChoiceViewState by passing each bank-details entry, together with the full
 * contract list, through ReusableIbanMapper, keeping the input order.
 */
package banking.mapping

import app.contract18.ContractWithDeclaration
import bankdetails3.BankDetails
import iban.reuse.ZalmeRoChoiceViewState

object BankDetailsMapper {

    fun mapBankDetails(
        bankDetails: List<BankDetails>,
        contracts: List<ContractWithDeclaration>
    ): ZalmeRoChoiceViewState =
        ZalmeRoChoiceViewState(
            bankDetails = bankDetails.map {
                ReusableIbanMapper.toReusableIban(it, contracts)
            }
        )

}
