/*
 * Serializable HTTP error body: status code, timestamp, route and nested details, each nullable.
 */
package fr.melrovik.alohomora.ktor.client.http.core.errors

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class AlohomoraHttpError(
    val statusCode: Int?,
    val timestamp: String?,
    val route: String?,
    val details: AlohomoraHttpErrorDetails?
)
