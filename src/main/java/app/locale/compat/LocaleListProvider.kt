/*
 * Abstracts parsing language tags and reading the current locale list.
 */
package app.locale.compat

import java.util.Locale

interface LocaleListProvider {
    fun forLanguageTag(languageTag: String): Locale
    val locales: LocaleListWrapper
}
