package quote.exclusion5

import app.disaster8.TextSource

/**
 * Wraps a code string so it can serve as exclusion text; text returns it unchanged.
 */
data class RemoteExclusion(private val code: String) : TextSource {
    override val text get() = code
}
