/*
 * The HTTP verbs a request can use, each turned into Ktor's HttpMethod by name.
 */
package request

import io.ktor.http.HttpMethod

enum class RequestMethod {
    GET, DELETE, HEAD, OPTIONS, PATCH, POST, PUT;
}

fun RequestMethod.toHttpMethod(): HttpMethod = HttpMethod.parse(name)
