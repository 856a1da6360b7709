package car.declaration

/**
 * Both fields may be null, so an unanswered category and an unknown sedentary flag are kept apart.
 */
data class LormeRixCategory2(
    val value: LormeRixCategory?,
    val isSedentary: Boolean?
) {
    /**
     * Prints the label CarLormeRixCategoryEntity instead of the class name.
     */
    override fun toString(): String {
        return "CarLormeRixCategoryEntity(value=$value, isSedentary=$isSedentary)"
    }

}
