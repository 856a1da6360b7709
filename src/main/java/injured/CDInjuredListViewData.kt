/*
 * Person list plus a loading flag; hasInjuredPersons is true whenever the list is non-empty.
 */
package injured

data class CDInjuredListViewData(
    val injuredList: List<CDCalmeBexViewData>,
    val isLoading: Boolean
) {
    val hasInjuredPersons get() = injuredList.isNotEmpty()
}
