/*
 * Holds an ApiClient and a base URL, and exposes no methods.
 */
package api

import fr.melrovik.melrovikApi.common.ApiClient

class ApiBase(
    private val client: ApiClient,
    private val baseUrl: String,
)
