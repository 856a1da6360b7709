/*
 * Declares a single signature computation whose nullable result lets an implementation report
 * failure.
 */
package app.signature

interface Signable {
    fun computeSignature(): String?
}
