/*
 * A sealed Throwable error whose text is its fixed code, with DefaultExclusion as the only case.
 */
package app.exclusion

import app.disaster8.TextSource

sealed class ProcessingExclusion(private val code: String) : Throwable(), TextSource
{
    object DefaultExclusion : ProcessingExclusion("E0307001")

    override val text get() = code
}
