/*
 * Immutable screen state; nextEnabled and usedForBusiness have no defaults and must be supplied.
 */
package app.renrilix.lormerix

data class CQLormeRixCategoryViewState(
    val value: LormeRixCategory? = null,
    val usedForBusiness: CQLormeRixCategoryUsedForBusinessViewState?,
    val loading: Boolean = false,
    val technicalError: Boolean = false,
    val nextEnabled: Boolean
)
