package app.payment8

/**
 * Extrait le `paymentIntentId` depuis un `clientSecret` Stripe : la partie qui précède `_secret_`.
 *
 * Exemple :
 * `pi_3My123456789_secret_abc123` → `pi_3My123456789`
 */
fun getPaymentIntentId(secret: String): String {
    // Without the marker, substringBefore returns the whole secret unchanged.
    return secret.substringBefore("_secret_")
}
