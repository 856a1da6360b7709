/*
 * Carries the input length and request count of a search session.
 */
package data.address

data class SearchProperties(val inputLength: Int, val requestCount: Int)
