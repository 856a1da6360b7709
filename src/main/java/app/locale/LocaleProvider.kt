package app.locale

import java.util.Locale

class LocaleProvider(locale: Locale? = null) {

    // Only French and Spanish are kept; any other language falls back to English.
    val locale: Locale = run {
        val candidate = locale ?: Locale.getDefault()
        val lang = candidate.language
        when {
            // The match is on language only, so a regional locale such as fr-CA or es-MX is
            // returned with its country intact.
            lang == Locale.FRENCH.language -> candidate
            lang == Locale("es", "ES").language -> candidate
            else -> Locale.ENGLISH
        }
    }
}
