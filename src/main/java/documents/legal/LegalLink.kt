/*
 * Describes a legal link as an optional title string resource plus a LinkText. Two fixed links
 * read their URLs from resources, and Other carries any title and link.
 */
package documents.legal

import fr.melrovik.app.R

sealed class LegalLink(open val title: Int?, open val url: LinkText) {
    data object PrivacyPolicy : LegalLink(
        title = R.string.privacy_policy,
        url = LinkText.ResId(R.string.link_privacy_policy),
    )

    data object TermsOfService : LegalLink(
        title = R.string.terms_of_service,
        url = LinkText.ResId(R.string.link_terms_of_service),
    )

    data class Other(override val title: Int?, override val url: LinkText) : LegalLink(title, url)
}
