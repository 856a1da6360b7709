/*
 * Sends a phone number update to the remote customer API and returns the outcome as Result<Unit>.
 * The request runs inside withContext on the provider's io context. If the response holds an
 * exception, it is logged under the class tag, and then the response is converted by
 * wrapNullAsUnit.
 */
package user.phone

import api.AuthentifiedCustomersApi
import coroutines.CoroutineContextProvider
import app.logging.Logger
import app.text2.wrapNullAsUnit
import fr.melrovik.melrovikApi.frontOffice.models.PatchAuthentifiedCustomerDto
import kotlin.Unit
import kotlinx.coroutines.withContext

class UserUpdatePhoneRemoteDataSource(
    private val authentifiedCustomersApi: AuthentifiedCustomersApi,
    private val coroutineContextProvider: CoroutineContextProvider = CoroutineContextProvider(),
): UserPhoneDataSource {
    companion object {
        val tag: String = UserUpdatePhoneRemoteDataSource::class.java.simpleName
    }

    override suspend fun updatePhoneNumber(phoneNumber: String): Result<Unit> {
        Logger.logVerbose(tag, "Update Phone Number: phoneNumber = $phoneNumber")

        return withContext(coroutineContextProvider.io) {
            val response = authentifiedCustomersApi.patchAuthentifiedCustomersV2(
                PatchAuthentifiedCustomerDto(phoneNumber)
            )

            // Runs only when the response failed; a success skips the logging.
            response.exceptionOrNull()?.let {
                Logger.logThrowable(tag, it)
            }

            response.wrapNullAsUnit()
        }
    }
}
