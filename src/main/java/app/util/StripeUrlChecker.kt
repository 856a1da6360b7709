package app.util

import android.net.Uri

/**
 * Utility to check if a URL is a Stripe-owned domain.
 *
 * Uses URI parsing and explicit equals/endsWith checks, so hosts like
 * "fake-stripe.com" or "stripe.com.evil.com" don't match.
 */
object StripeUrlChecker {

    fun isStripeUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        // Any non-https scheme is rejected, including a missing scheme on a relative string.
        if (uri.scheme != "https") return false
        // The host is null when the URL has none, which yields false.
        val host = uri.host
        // exact match
        // or ends with ".stripe.com" — the leading dot prevents "fake-stripe.com" from matching
        return host == "stripe.com" || host?.endsWith(".stripe.com") == true
    }
}
