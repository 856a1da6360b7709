package api

import fr.melrovik.melrovikApi.common.ApiClient

/**
 * Holds an ApiClient and a base URL but defines no calls.
 */
class ServiceApi(private val client: ApiClient, private val baseUrl: String) {
}
