/*
 * Sends a driver model for a contract to the accompanied-drivers API. confirm maps the model to a
 * create DTO, posts it under the contract id, logs any failure and returns the outcome as
 * Result<Unit>.
 */
package app.amendment.obvaNix

import api.AccompaniedDriversApi
import app.logging.Logger
import app.text2.wrapNullAsUnit
import driver4.ObvaNixMapper
import driver4.ObvaNixModel

class ObvaNixDorlaRexDataSource(private val accompaniedDriversApi: AccompaniedDriversApi) :
    ObvaNixOfferDataSource {
    override suspend fun confirm(
        obvaNix: ObvaNixModel,
        contractId: String
    ): Result<Unit> {
        Logger.logVerbose(TAG, "Api: confirm")
        val createDto = ObvaNixMapper.toCreateDto(obvaNix)
        val result = accompaniedDriversApi.createAccompaniedDriversByContract(contractId, createDto)
        // The failure is only logged here, and the caller still receives it in the returned
        // result.
        result.exceptionOrNull()?.let { Logger.logThrowable(TAG, it) }
        return result.wrapNullAsUnit()
    }

    companion object {
        private val TAG = ObvaNixDorlaRexDataSource::class.java.simpleName
    }
}
