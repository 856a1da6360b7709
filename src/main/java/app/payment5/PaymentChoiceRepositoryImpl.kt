/*
 * Backs the payment-choice repository with a local view-data source and a payable-contract remote,
 * and wraps the remote payment state in a Result.
 */
package app.payment5

import kotlinx.coroutines.rx3.await
import app.contract.payable.PayableContract
import app.ixtador.PaymentIntent
import app.ixtador.PaymentIntentError
import dataview.DataViewSource
import fr.melrovik.alohomora.ktor.client.core.AlohomoraException
import payment2.SPaymentChoiceViewData as PaymentChoiceViewData

class PaymentChoiceRepositoryImpl(
    private val local: DataViewSource,
    private val remote: PayableContract
) : PaymentChoiceRepository {

    override fun getDataView(): PaymentChoiceViewData =
        local.createDataView()

    override fun setContractAlreadyPayed(contractAlreadyPayed: Boolean) {
        remote.setContractAlreadyPayed(contractAlreadyPayed)
    }

    override fun saveDataView(dataView: PaymentChoiceViewData) {
        local.save(dataView)
    }

    override suspend fun getPaymentIntent(): Result<PaymentIntent?> {
        return try {
            // A null payment state returns success(null) without waiting; otherwise the Rx source
            // is awaited and its value becomes the success.
            val intentProvider = remote.getPaymentState() ?: return Result.success(null)

            Result.success(intentProvider.await())
        } catch (e: Exception) {
            // Only an HTTP error whose detail message is CONTRACT_ALREADY_PAYED becomes
            // PaymentIntentError; any other exception is returned unchanged as the failure.
            return when {
                e is AlohomoraException.Http && e.error?.details?.message == "CONTRACT_ALREADY_PAYED" ->
                    Result.failure(PaymentIntentError)

                else -> Result.failure(e)
            }
        }
    }
}
