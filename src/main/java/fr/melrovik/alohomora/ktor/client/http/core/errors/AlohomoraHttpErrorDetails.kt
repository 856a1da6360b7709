/*
 * Serializable nested error details holding one nullable message.
 */
package fr.melrovik.alohomora.ktor.client.http.core.errors

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class AlohomoraHttpErrorDetails(
    val message: String?
)
