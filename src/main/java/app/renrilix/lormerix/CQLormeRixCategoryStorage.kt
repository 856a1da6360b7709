/*
 * Mutable holder for the selected category and the stored sedentary answer.
 */
package app.renrilix.lormerix

data class CQLormeRixCategoryStorage(
    override var value: LormeRixCategory? = null,
    override var isSedentary: Boolean? = null
) : LormeRixCategoryStorage
