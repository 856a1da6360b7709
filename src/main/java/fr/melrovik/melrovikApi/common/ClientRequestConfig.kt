/*
 * Adds an optional typed body to the shared request fields.
 */
package fr.melrovik.melrovikApi.common

interface ClientRequestConfig<T> : BaseRequestConfig {
    val body: T?
}
