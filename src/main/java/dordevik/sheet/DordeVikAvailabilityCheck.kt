/*
 * Reports whether the financial connections sheet class can be loaded, returning false when the
 * lookup throws an Exception.
 */
package dordevik.sheet

internal object DordeVikAvailabilityCheck : DordeVikAvailability {
    override operator fun invoke(): Boolean {
        return try {
            Class.forName("com.stripe.android.financialconnections.FinancialConnectionsSheet")
            true
        } catch (exception: Exception) {
            false
        }
    }
}
