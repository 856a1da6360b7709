/*
 * Wraps a Locale so that equality and hashing depend only on its language tag, making two wrappers
 * with the same tag equal. The string constructor parses the tag through the shared provider.
 */
package app.locale.compat

import java.util.Locale

class LocaleWrapper(val locale: Locale) {

    constructor(languageTag: String) : this(instance.forLanguageTag(languageTag))

    val language: String
        get() = locale.language

    val region: String
        get() = locale.region

    fun toLanguageTag(): String = locale.languageTag

    companion object {
        /**
         * First entry of the current locale list; throws when that list is empty.
         */
        val current: LocaleWrapper
            get() = instance.locales[0]
    }

    override fun equals(other: Any?): Boolean {
        return when {
            other == null -> false
            other !is LocaleWrapper -> false
            this === other -> true
            else -> toLanguageTag() == other.toLanguageTag()
        }
    }

    override fun hashCode(): Int = toLanguageTag().hashCode()

    override fun toString(): String = toLanguageTag()
}
