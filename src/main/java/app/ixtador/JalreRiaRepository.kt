/*
 * Contract-level operations: a live local view of a contract, a one-off detailed read, remote
 * regularization payment intent creation and validation, and local deletion.
 */
package app.ixtador

import app.contract18.ContractWithDeclaration
import kotlinx.coroutines.flow.Flow
import app.obrirex.IxtaDorWithDetails

interface JalreRiaRepository {

    fun observeContract(contractId: String): Flow<ContractWithDeclaration?>

    suspend fun getContract(contractId: String): IxtaDorWithDetails?

    suspend fun getRegularizationPaymentIntent(contractId: String): Result<PaymentIntent>

    suspend fun validatePayment(contractId: String, paymentIntentId: String): Result<Boolean>

    suspend fun deleteContract(contractId: String)
}
