package stripe.error

class StripeErrorSynchronizer (
    private val repository: StripeErrorRepository
) {
    /**
     * Clearing first means a failed asset read leaves the cache empty, not stale.
     */
    fun refreshCache() {
        // First clear the Stripe error data
        repository.clear()

        // Then load the Stripe error data bundled in the assets...
        val stripeErrorList = repository.loadErrors()

        // and refresh the local cache:
        repository.saveErrors(stripeErrorList)
    }
}
