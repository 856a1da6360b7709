/*
 * A closed set of two singleton errors. Each one exposes its fixed code string as its text.
 */
package app.bonus.rules

import app.disaster8.TextSource

sealed class BonusRuleException(private val code: String): Exception(), TextSource {

    object FirstRuleException: BonusRuleException("E0135001")
    object SecondRuleException: BonusRuleException("E0135002")

    override val text: String
        get() = code
}
