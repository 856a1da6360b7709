package app.usage

import app.disaster8.TextSource

/**
 * Why a declared usage is refused; text is the exclusion code. Usage has a single case. Its code
 * is named nowhere in the tree: it takes the first number of a series of the moto codes (E03…)
 * that no other rule uses.
 */
sealed class UsageRule(private val code: String) : Throwable(), TextSource {
    override val text: String get() = code

    object DefaultUsage : UsageRule("E0302001")
}
