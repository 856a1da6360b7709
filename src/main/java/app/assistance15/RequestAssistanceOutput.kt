/*
 * Serializable result with an optional id that defaults to null.
 */
package app.assistance15

import kotlinx.serialization.Serializable

@Serializable
data class RequestAssistanceOutput(
    val id: String? = null
)
