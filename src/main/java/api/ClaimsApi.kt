/*
 * Declares a claims client that only stores an ApiClient and a base URL.
 */
package api

import fr.melrovik.melrovikApi.common.ApiClient

class ClaimsApi(
    private val client: ApiClient,
    private val baseUrl: String
)
