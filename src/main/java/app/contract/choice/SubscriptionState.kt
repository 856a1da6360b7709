/*
 * Two states: a subscription already exists, or it does not yet.
 */
package app.contract.choice

enum class SubscriptionState {
    AlreadySubscribed,
    NotYetSubscribed
}
