package app.partner.landing

/**
 * Navigation contract for partner quote flows.
 */
interface PartnerQuoteNavigation {
    /**
     * Called when the user continues from the landing screen for the given partner.
     */
    fun onPartnerChosen(
        partner: ProviderType,
        from: PartnerQuoteLandingFragment,
    )

    fun onBackRequested(from: PartnerQuoteLandingFragment)
}
