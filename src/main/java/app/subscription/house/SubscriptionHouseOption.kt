package app.subscription.house

import subscription.insurance.SubscriptionHouseOptionMelvaVel

/**
 * Equality and copy depend only on the single melvaVel field.
 */
public data class SubscriptionHouseOption(public val melvaVel: SubscriptionHouseOptionMelvaVel)
