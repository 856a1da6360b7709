/*
 * Holds the API library version as a fixed string constant.
 */
package fr.melrovik.melrovikApi.common

internal object ApiVersion {
    val version: String = "2.2.0"
}
