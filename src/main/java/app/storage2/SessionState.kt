/*
 * Session contract: an active flag that can be changed, plus a read-only user and quote.
 */
package app.storage2

import fr.melrovik.app.data.source.profile.FirstLeoUser
import quotes.SubscriptionQuote

interface SessionState {
    var isActive: Boolean
    val user: FirstLeoUser
    val settings: SubscriptionQuote
}
