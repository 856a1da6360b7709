/*
 * Carries a code string as a throwable that exposes that code as its text.
 */
package app.exclusion4

import app.disaster8.TextSource

data class HQUnknownExclusionError(
    private val code: String
) : Throwable(), TextSource {
    override val text get() = code
}
