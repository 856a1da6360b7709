package api

import fr.melrovik.melrovikApi.common.ApiClient

/**
 * Holds only a client and a base URL, and declares no requests, like ApiConfig and ApiConfig3.
 */
class ApiConfig2(private val client: ApiClient, private val baseUrl: String)
