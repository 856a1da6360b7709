/*
 * Callbacks around a request: starting, completion with an optional failure, and errors.
 */
package fr.melrovik.alohomora.ktor.client.core

import request.RequestConfig

interface RequestListener {
    fun onRequestStarting(request: RequestConfig)
    fun onRequestEndingCompletion(request: RequestConfig, exception: Throwable? = null)
    fun onRequestError(exception: Throwable)
}
