package app.housing2

/**
 * Subscription types.
 *
 * [Wallet] : Wallet
 * [Claim] : Claim
 * [Subscription] : Subscription
 * [PostSubscription] : Post-subscription
 */
enum class SubscriptionType(val value: String) {
    Wallet("wallet"),
    Claim("claim"),
    Subscription("subscription"),
    /**
     * This is the only multi-word value, and its string is camelCase: "postSubscription".
     */
    PostSubscription("postSubscription")
}
