/*
 * Converts the Melrovik API's HttpMethod into the client's RequestMethod, one to one by name.
 */
package app.network.client

import fr.melrovik.melrovikApi.common.HttpMethod
import request.RequestMethod

object AlohomoraRequestMethods {

    fun toAlohomoraMethod(method: HttpMethod): RequestMethod = mapRequestMethod(method)

    private fun mapRequestMethod(method: HttpMethod): RequestMethod {
        // The when has no else branch, so it must name every HttpMethod constant. Adding a
        // constant stops this from compiling until a branch is added.
        return when (method) {
            HttpMethod.POST -> RequestMethod.POST
            HttpMethod.PUT -> RequestMethod.PUT
            HttpMethod.DELETE -> RequestMethod.DELETE
            HttpMethod.GET -> RequestMethod.GET
            HttpMethod.HEAD -> RequestMethod.HEAD
            HttpMethod.OPTIONS -> RequestMethod.OPTIONS
            HttpMethod.PATCH -> RequestMethod.PATCH
        }
    }
}
