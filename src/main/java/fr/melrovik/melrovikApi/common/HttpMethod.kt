/*
 * Lists the seven HTTP verbs a request config may use.
 */
package fr.melrovik.melrovikApi.common

enum class HttpMethod {
    GET, DELETE, HEAD, OPTIONS, PATCH, POST, PUT;
}
