/*
 * Declares one suspending call that submits an email with a surface string and options; @Throws
 * exposes request, status and JSON failures to Java callers.
 */
package emailrequest

import exceptions.InvalidStatusCodeException
import exceptions.RequestException
import model.EmailResponse
import network.Request
import org.json.JSONException

interface EmailRequestApi {
    @Throws(RequestException::class, InvalidStatusCodeException::class, JSONException::class)
    suspend fun submitEmailRequest(
        email: String,
        requestSurface: String,
        requestOptions: Request.Options
    ): EmailResponse
}
