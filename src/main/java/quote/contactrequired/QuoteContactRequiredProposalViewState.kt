package quote.contactrequired

/**
 * The contact-required proposal screen: the consent box (shown only to a user who is not yet a
 * first Leo user), whether a sign-in is running, and the error to show.
 */
data class QuoteContactRequiredProposalViewState(
    val viewData: ConsentViewData,
    val isLoading: Boolean,
    val error: Throwable?,
)

sealed class ConsentViewData {
    object DefaultViewData : ConsentViewData()
    data class ConsentedViewData(val consented: Boolean) : ConsentViewData()
}
