/*
 * Holds an ApiClient and base URL but defines no request methods.
 */
package api

import fr.melrovik.melrovikApi.common.ApiClient

class ClaimApi(private val client: ApiClient, private val baseUrl: String) {
}
