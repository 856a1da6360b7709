package app.noclaim.model

object CarDeclarationMapper {
    /**
     * The no-claim bonus page's data: the bonus coefficient and the claim details' state.
     */
    data class ViewData(
        val bonusAmount: Double,
        val claimDetailsState: CoverageMapper,
    )
}
