package accident.goodowner

/**
 * Declaration state for [GoodOwnerTypeScreen].
 *
 * Contains [typeList] available for selection.
 */
data class GoodOwnerTypeViewState(
    val typeList: List<Visibility>,
    val isLoading: Boolean
) {
    /**
     * Overrides the data-class toString only to print a different name.
     */
    override fun toString(): String {
        return "CDAccidentGoodOwnerTypeViewState(typeList=$typeList, isLoading=$isLoading)"
    }
}
