package app.helpers

import android.os.Build
import android.os.LocaleList
import java.util.Locale

object LocaleUtils {
    /**
     * Returns the default locales as BCP-47 language tags, or the default language before Android N.
     */
    fun getLanguageTag(): String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // Gives a comma-separated tag list such as "en-US,fr-FR". Older versions give only a
        // language code like "en".
        LocaleList.getDefault().toLanguageTags()
    } else {
        Locale.getDefault().language
    }
}
