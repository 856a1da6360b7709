/*
 * Holds an ApiClient and base URL privately, exposing no members.
 */
package api

import fr.melrovik.melrovikApi.common.ApiClient

class ApiConfig3(private val client: ApiClient, private val baseUrl: String)
