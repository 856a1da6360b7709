/*
 * Rule failures as exceptions whose text is a fixed code, with one singleton per case.
 */
package app.moto

import app.disaster8.TextSource

sealed class CategoryRuleError(private val code: String) : Exception(), TextSource {

    override val text: String get() = code

    object RecentNumberError : CategoryRuleError("E0309003")
    object SportRecentMotoError : CategoryRuleError("E0309002")
    object SportRecentNumberError : CategoryRuleError("E0309001")
}
