/*
 * Holds an ApiClient and a base URL as private constructor properties.
 */
package api

import fr.melrovik.melrovikApi.common.ApiClient

class ApiConfig(
    private val client: ApiClient,
    private val baseUrl: String,
)
