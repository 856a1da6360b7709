/*
 * Categories whose string value forms the middle segment of loading trace names.
 */
package app.loading.trace

enum class LoadingCategory(val value: String) {
    Authent("authent"),
    Wallet("wallet"),
    Offer("offer"),
    Subscription("subscription"),
}
