/*
 * Declares the fields shared by the plain and multipart request configs.
 */
package fr.melrovik.melrovikApi.common

interface BaseRequestConfig {
    val baseUrl: String
    val method: HttpMethod
    val path: String
    val pathUnformatted: String
    val queries: Map<String, Any>
    val headers: Map<String, String>
    val sessionId: String
}
