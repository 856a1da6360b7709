/*
 * Wraps the business-use answer; a null value means not yet answered.
 */
package app.renrilix.lormerix

data class CQLormeRixCategoryUsedForBusinessViewState(
    val value: Boolean?
)
