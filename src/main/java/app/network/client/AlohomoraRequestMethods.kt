package app.network.client

import fr.melrovik.melrovikApi.common.HttpMethod
import requests.Contract

/**
 * Maps the API layer's HttpMethod onto the client library's Contract, one constant to the constant
 * of the same name.
 */
object AlohomoraRequestMethods {

    fun toAlohomoraMethod(method: HttpMethod): Contract = mapRequestMethod(method)

    private fun mapRequestMethod(method: HttpMethod): Contract {
        // There is no else branch, so a new HttpMethod constant will not compile until it is
        // mapped here.
        return when (method) {
            HttpMethod.POST -> Contract.POST
            HttpMethod.PUT -> Contract.PUT
            HttpMethod.DELETE -> Contract.DELETE
            HttpMethod.GET -> Contract.GET
            HttpMethod.HEAD -> Contract.HEAD
            HttpMethod.OPTIONS -> Contract.OPTIONS
            HttpMethod.PATCH -> Contract.PATCH
        }
    }
}
