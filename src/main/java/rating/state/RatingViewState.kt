/*
 * Immutable rating-screen state: a nullable rating and comment plus continue, confirm-dialog,
 * error and loading flags, each false unless set.
 */
package rating.state

data class RatingViewState(
    val rating: Int?,
    val comment: String?,
    val canContinue: Boolean = false,
    val displayConfirmDialog: Boolean = false,
    val hasError: Boolean = false,
    val isLoading: Boolean = false,
) {
    override fun toString(): String =
        "CTRatingViewState(rating=$rating, comment=$comment, canContinue=$canContinue, " +
            "displayConfirmDialog=$displayConfirmDialog, hasError=$hasError, isLoading=$isLoading)"
}
