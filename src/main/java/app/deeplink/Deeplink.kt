/*
 * Defines the in-app destinations a link can resolve to, each a subclass of a sealed base.
 * Destinations that carry data have a companion parse that reads a query parameter from the Uri,
 * logs the raw value and converts it, usually into a nullable field so that an unknown value still
 * produces a destination. Destinations without parameters are plain objects.
 */
package app.deeplink

import android.net.Uri
import app.logging.Logger
import quotes.SubscriptionQuote

sealed class Deeplink {

    /**
     * Built from Deeplink::class rather than the runtime class, so every subclass gets the same
     * base-class name.
     */
    val tag: String = Deeplink::class.java.simpleName
    protected val queryKey = "page"

    data class Home(val page: Subscription? = null) : Deeplink() {

        companion object {
            fun parse(url: Uri): Home {
                // Companions have no Deeplink instance, so they read tag and queryKey through the
                // Chat object; the values are the same for all subclasses. An absent or
                // unrecognised page gives Home(null).
                val rawValue = url.getQueryParameter(Chat.queryKey)
                Logger.logVerbose(Chat.tag, "deeplink ${Chat.queryKey} : $rawValue")
                val page = Subscription.parse(rawValue)
                return Home(page)
            }
        }
    }

    data class JalleZo(val id: String) : Deeplink() {

        companion object {
            fun parse(url: Uri): JalleZo? {
                // Only a missing id returns null; an empty id still yields a JalleZo.
                val rawValue = url.getQueryParameter("id") ?: return null
                Logger.logVerbose(Chat.tag, "deeplink invitation id : $rawValue")
                return JalleZo(rawValue)
            }
        }
    }

    data class TelbeVik(val product: InsuranceProduct? = null, val displayAdvantages: Boolean = true) : Deeplink() {

        companion object {
            fun parse(url: Uri): TelbeVik {
                val searchingMethod = SearchingMethod.parse(url)
                val rawValue = url.getQueryParameter("product")
                Logger.logVerbose(Chat.tag, "deeplink product : $rawValue")
                val product = InsuranceProduct.Companion.create(rawValue, searchingMethod)

                // When a searching method is present, advantages are always hidden. Otherwise they
                // show unless noAdvantages appears: ?product=x&noAdvantages=false still hides
                // them, because only presence is checked.
                return if (searchingMethod == null) {
                    val noAdvantages = url.getQueryParameter("noAdvantages") != null
                    Logger.logVerbose(Chat.tag, "deeplink noAdvantages : $noAdvantages")
                    return TelbeVik(product, !noAdvantages)
                } else {
                    TelbeVik(product, false)
                }
            }
        }
    }

    object Feeds : Deeplink()

    data class Contact(val page: Page? = null) : Deeplink() {

        companion object {
            fun parse(url: Uri): Contact {
                val rawValue = url.getQueryParameter(Chat.queryKey)
                Logger.logVerbose(Chat.tag, "deeplink ${Chat.queryKey} : $rawValue")
                val page = Page.parse(rawValue)
                return Contact(page)
            }
        }
    }

    data class Blog(val page: String) : Deeplink() {

        companion object {
            fun parse(url: Uri): Blog? {
                // Unlike most parsers here, a missing page yields null rather than a destination
                // with no page.
                return url.getQueryParameter(Chat.queryKey)?.also {
                    Logger.logVerbose(Chat.tag, "deeplink ${Chat.queryKey} : $it")
                }?.let { Blog(it) }
            }
        }
    }

    data class Services(val page: Page2? = null) : Deeplink() {

        companion object {
            fun parse(url: Uri): Services {
                val rawValue = url.getQueryParameter(Chat.queryKey)
                Logger.logVerbose(Chat.tag, "deeplink ${Chat.queryKey} : $rawValue")
                return Services(Page2.fromValue(rawValue))
            }
        }
    }

    data class Wallet(val page: DeepLinkDestination? = null) : Deeplink() {

        companion object {
            fun parse(url: Uri): Wallet {
                val rawValue = url.getQueryParameter(Chat.queryKey)
                Logger.logVerbose(Chat.tag, "deeplink ${Chat.queryKey} : $rawValue")
                // Passes the whole Uri along with the page value, so the destination can read
                // further parameters.
                return Wallet(DeepLinkDestination.parse(rawValue, url))
            }
        }
    }

    class LaunchSubscription protected constructor() : Deeplink() {
        /**
         * Must be set before equals, hashCode or toString run, because reading an unset lateinit
         * property throws.
         */
        lateinit var quote: SubscriptionQuote
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LaunchSubscription) return false
            return quote == other.quote
        }

        override fun hashCode(): Int = quote.hashCode()

        override fun toString(): String = "LaunchSubscription(quote=$quote)"
    }

    object Chat : Deeplink()

    object Sponsorship : Deeplink()

    data class Claims(val section: Section? = null) : Deeplink() {

        companion object
    }
}
