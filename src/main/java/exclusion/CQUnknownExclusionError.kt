/*
 * Turns an unrecognised exclusion code into a throwable whose text is that code.
 */
package exclusion

import app.disaster8.TextSource

data class CQUnknownExclusionError(private val code: String) : Throwable(), TextSource {
    override val text: String get() = code
}
