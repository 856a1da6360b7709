/*
 * Serializable set of status values a Places response can report, each decoded by its constant
 * name.
 */
package fr.melrovik.app.data.source.remote.response.places

import kotlinx.serialization.Serializable

@Serializable
enum class GoogleResponseStatus {
    OK,
    ZERO_RESULTS,
    NOT_FOUND,
    INVALID_REQUEST,
    OVER_QUERY_LIMIT,
    REQUEST_DENIED,
    UNKNOWN_ERROR
}
