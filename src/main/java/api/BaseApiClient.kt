/*
 * Stores an ApiClient and base URL privately and declares no methods.
 */
package api

import fr.melrovik.melrovikApi.common.ApiClient

class BaseApiClient(
    private val client: ApiClient,
    private val baseUrl: String
) {
}
