/*
 * Implements the data source over the regularization API of the client holder's transport.
 * Fetching maps the returned DTO to a PaymentIntent and turns an HTTP failure carrying the
 * payment-intent status into PaymentIntentError. Validating returns the API's updated flag and
 * reports failures to the tracker.
 */
package jalreria.repository

import app.network.client.AlohomoraClientHolder
import app.ixtador.PaymentIntent
import app.ixtador.PaymentIntentError
import analytics.EventHandler
import fr.melrovik.alohomora.ktor.client.core.AlohomoraException
import fr.melrovik.melrovikApi.frontOffice.models.ValidationRegularizationDto
import http.HttpStatus

class JalreRiaRemoteDataSource(
    private val melrovikApi: AlohomoraClientHolder,
    private val tracker: EventHandler,
) : JalreRiaDataSource {

    override suspend fun getRegularizationPaymentIntent(contractId: String): Result<PaymentIntent> {
        val result = melrovikApi.transport.regularizationApi()
            .getRegularizationContractRegularization(contractId)
            .map { paymentIntentDto ->
                PaymentIntent(
                    paymentIntentId = paymentIntentDto.id,
                    paymentIntentClientSecret = paymentIntentDto.clientSecret
                )
            }

        // A success is returned unchanged, so only failures reach the status check below.
        val error = result.exceptionOrNull() ?: return result
        // A matching HTTP status is reported as the dedicated payment intent error
        var paymentIntentError: Throwable = error
        if (error is AlohomoraException.Http) {
            // A missing error body or status code leaves the original exception in place.
            error.error?.statusCode?.let { code ->
                if (code == HttpStatus.paymentIntentError.value) {
                    paymentIntentError = PaymentIntentError
                }
            }
        }

        // Any other failure, including non-HTTP exceptions, is passed on as it came.
        return Result.failure(paymentIntentError)
    }

    override suspend fun validatePayment(
        contractId: String,
        paymentIntentId: String
    ): Result<Boolean> =
        melrovikApi.transport.regularizationApi()
            .validateRegularizationContractRegularization(
                contractId,
                ValidationRegularizationDto(
                    paymentIntentId
                )
            )
            .map { it.updated }
            .onFailure { error -> tracker.onError(error) }
}
