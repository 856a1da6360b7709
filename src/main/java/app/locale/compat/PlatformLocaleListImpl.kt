/*
 * Backs the locale provider with android.os.LocaleList. Tag parsing uses Locale.forLanguageTag and
 * only logs malformed input, returning the undetermined locale rather than failing. The platform
 * list is converted into wrappers and cached under a lock, together with the list it came from, so
 * repeated reads reuse one wrapper list.
 */
package app.locale.compat

import android.os.LocaleList
import android.util.Log
import synchronization.Lock
import synchronization.LocaleLockProvider
import java.util.Locale

internal class PlatformLocaleListImpl : LocaleListProvider {
    private val lock: Lock = LocaleLockProvider.create()
    private var lastLocaleList: LocaleList? = null
    private var cachedLocaleList: LocaleListWrapper? = null

    override fun forLanguageTag(languageTag: String): Locale {
        val locale = Locale.forLanguageTag(languageTag)
        // For example, "en_US" resolves to "und" and is logged, while "en-US" is not.
        if (locale.toLanguageTag() == "und") Log.e(
            TAG,
            "The language tag $languageTag is not well-formed. " +
                    "Locale is resolved to Undetermined. " +
                    "Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'."
        )
        return locale
    }

    override val locales: LocaleListWrapper
        get() {
            // Read before taking the lock; only the cache comparison and update are guarded.
            val localeList = LocaleList.getDefault()
            return synchronized(lock) {
                val cached = cachedLocaleList
                // Rebuilt only when the platform hands out a different list instance
                if (cached == null || localeList !== lastLocaleList) {
                    val size = localeList.size()
                    val platformLocales = ArrayList<LocaleWrapper>(size)
                    for (index in 0 until size) {
                        platformLocales.add(LocaleWrapper(localeList[index]))
                    }
                    val newLocaleList = LocaleListWrapper(platformLocales)
                    lastLocaleList = localeList
                    cachedLocaleList = newLocaleList
                    newLocaleList
                } else {
                    cached
                }
            }
        }
}
