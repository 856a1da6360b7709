package claims.documents.viewdata

/**
 * Represents the view data for the claim documents screen.
 *
 * @param bannerViewData The banner view data to display, if any.
 * @param sections The list of all the sections for this claim (i.e., Claim Proofs and Claim Photos).
 */
data class ClaimDocumentsViewData(
    val bannerViewData: ClaimBannerViewData? = null,
    val sections: List<ClaimDocumentsSectionViewData> = emptyList(),
)
