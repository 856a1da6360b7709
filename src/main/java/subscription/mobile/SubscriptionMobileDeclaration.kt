/*
 * Wraps a mobile declaration in a subscription-level value with data-class equality and copying.
 */
package subscription.mobile

import app.declaration.MobileDeclaration

data class SubscriptionMobileDeclaration(
    val mobile: MobileDeclaration
)
