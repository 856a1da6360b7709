/*
 * Holds a private ApiClient and base URL, and declares no requests.
 */
package api

import fr.melrovik.melrovikApi.common.ApiClient

class BaseApi(private val client: ApiClient, private val baseUrl: String) {
    
}
