/*
 * Wraps a single URL string as immutable FAQ view data.
 */
package app.faq2

data class FAQViewData(val url: String)
