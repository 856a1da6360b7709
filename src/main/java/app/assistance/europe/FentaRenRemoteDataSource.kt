/*
 * Sends an assistance request to the configured endpoint. The request is built from the
 * DataContext name, phone and plate fields and goes with the partner id, the reference time
 * formatted by formatIsoDateTimeUtc and the signature from dataEncryption. The response id becomes
 * the success value, while a missing id or any thrown exception becomes a failure.
 */
package app.assistance.europe

import app.assistance.remote.RequestAssistanceInput
import app.di2.UploadService
import app.logging.Logger
import app.signature.Signable
import app.text2.formatIsoDateTimeUtc
import java.time.LocalDateTime
import kotlin.coroutines.cancellation.CancellationException

/**
 * Remote data source to request assistance from Europ Assistance.
 */
class FentaRenRemoteDataSource(
    private val dataContext: DataContext,
    private val fentaRenEndpoint: UploadService,
    private val url: String,
    private val idPartner: String,
    private val referenceDateAndTime: LocalDateTime,
    private val dataEncryption: Signable
) : FentaRenDataSource {
    companion object {
        /**
         * Class name for logging.
         */
        private val TAG = FentaRenRemoteDataSource::class.java.simpleName
    }

    override suspend fun requestAssistance(): Result<String> {
        // Generate input
        val input = RequestAssistanceInput(firstName = dataContext.firstName,
            lastName = dataContext.lastName,
            phoneNumber = dataContext.phoneNumber,
            plateNumber = dataContext.plateNumber)
        try {
            // Call Europ Assistance endpoint
            val inputDate = referenceDateAndTime.formatIsoDateTimeUtc()

            // A null signature is sent as an empty string, and the upload is still made.
            val output = fentaRenEndpoint.uploadData(
                url = url, idPartner = idPartner,
                time = inputDate, hashMac = dataEncryption.computeSignature() ?: "",
                data = input
            )
            val id = output.id
            // A response without an id counts as a failure, so a success always carries a non-null
            // id.
            return if (id == null) {
                Result.failure(Throwable("Error on demand requestAssistance ws : id is not set"))
            } else Result.success(id)
        } catch (ex: Exception) {
            // Rethrown before logging so that coroutine cancellation propagates instead of being
            // reported as a failed request.
            if (ex is CancellationException) throw ex
            Logger.logError(
                TAG, "Error on demand requestAssistance ws : $ex", ex
            )
            return Result.failure(ex)
        }
    }
}
