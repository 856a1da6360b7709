/*
 * Declares a type that exposes a single read-only text value.
 */
package app.disaster8

interface TextSource {
    val text: String
}
