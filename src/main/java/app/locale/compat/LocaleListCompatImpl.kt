package app.locale.compat

import java.util.Locale

/**
 * Before API 24 the platform has no LocaleList: the list holds the single default locale.
 */
internal class LocaleListCompatImpl : LocaleListProvider {
    override fun forLanguageTag(languageTag: String): Locale = Locale.forLanguageTag(languageTag)

    override val locales: LocaleListWrapper
        get() = LocaleListWrapper(listOf(LocaleWrapper(Locale.getDefault())))
}
