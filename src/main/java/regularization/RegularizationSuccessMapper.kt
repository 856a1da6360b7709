/*
 * Builds what the regularization success screen shows. mapToViewData turns a contract and payment
 * facts into card data and display flags. mapToViewState picks the title and description string
 * resources from a RegularizationSuccessContext. The two methods are independent of each other.
 */
package regularization

import android.content.Context
import app.contract.list2.ContractCardViewDataMapper
import app.contract18.ContractWithDeclaration
import fr.melrovik.app.R

class RegularizationSuccessMapper(context: Context) {

    private val cardViewDataMapper = ContractCardViewDataMapper(context)

    fun mapToViewData(
        contractWithDeclaration: ContractWithDeclaration?,
        amount: Double,
        hasUnpaidBills: Boolean,
        hasValidationError: Boolean
    ): RegularizationSuccessViewData? {
        // Returns null if either the contract is missing or the card mapper yields no card, so
        // callers never receive partial view data.
        contractWithDeclaration ?: return null
        val contractCardViewData = cardViewDataMapper.toCard(contractWithDeclaration) ?: return null

        // The IBAN update is offered only when there are no unpaid bills, and the info panel
        // simply mirrors hasValidationError.
        return RegularizationSuccessViewData(
            amount = amount,
            contractCardViewData = contractCardViewData,
            showIbanUpdate = hasUnpaidBills.not(),
            showInfoPanel = hasValidationError
        )
    }

    fun mapToViewState(
        regularizationSuccessContext: RegularizationSuccessContext,
    ): RegularizationSuccessViewState {
        // isAlreadyPaid chooses the waiting pair for both title and description, and otherwise the
        // success pair, so the two strings always match.
        val title = if (regularizationSuccessContext.isAlreadyPaid) {
            R.string.regularized_payment_error_waiting
        } else {
            R.string.payment_successful
        }

        val description = if (regularizationSuccessContext.isAlreadyPaid) {
            R.string.regularized_payment_error_waiting_description
        } else {
            R.string.payment_successful_redirection_description
        }
        return RegularizationSuccessViewState(
            title = title,
            description = description
        )
    }
}
