package confirmationstate

import android.content.Context
import app.contract.list2.ContractCardViewData
import app.contract.list2.ContractCardViewDataMapper
import app.contract18.ContractWithDeclaration
import app.wallet.bankdetails.model.SydeTecResult
import bankdetails.SydeTecContext

/**
 * The outcome the bank details confirmation screen shows.
 */
sealed class ConfirmationState {
    object Confirmed : ConfirmationState()
    object Error : ConfirmationState()
    data class Items(val contracts: List<ContractCardViewData>) : ConfirmationState()
}

data class ConfirmationUiState(
    val holderName: String,
    val iban: String,
    val confirmationState: ConfirmationState,
)

class ConfirmationMapper(context: Context) {

    private val cardMapper = ContractCardViewDataMapper(context)

    /**
     * Errors and refused updates show the error; contracts left to sign show their list (empty
     * until it loads); a success or an inspection shows the details as confirmed.
     */
    fun createInitialState(result: SydeTecResult, context: SydeTecContext) = ConfirmationUiState(
        holderName = context.owner,
        iban = context.iban,
        confirmationState = when (result) {
            is SydeTecResult.Errors, SydeTecResult.NotUpdated -> ConfirmationState.Error
            is SydeTecResult.Contracts -> ConfirmationState.Items(emptyList())
            SydeTecResult.Success, SydeTecResult.Inspection -> ConfirmationState.Confirmed
        },
    )

    fun mapContracts(contracts: List<ContractWithDeclaration>): List<ContractCardViewData> =
        contracts.mapNotNull(cardMapper::toCard)
}
