/*
 * Extends the shared request fields with named form parts of any value type.
 */
package fr.melrovik.melrovikApi.common

interface MultiPartRequestConfig : BaseRequestConfig {
    val formData: Map<String, Any>
}
