/*
 * Immutable state of the homeowner-seniority screen, replaced through copy by its view model.
 */
package housing.ownerseniority

data class HQOwnerSeniorityViewState(
    val isLoading: Boolean,
    val hasTechnicalError: Boolean,
    val displayDeductible: Boolean,
)
