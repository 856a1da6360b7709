/*
 * Pairs the date view data with a validity flag and a Setup or Update mode.
 */
package belroren.enddate

data class BelrorenEndDateViewState(
    var state: ViewStateMode,
    var viewData: BelrorenEndDateViewData,
    var isValid: Boolean) {

    enum class ViewStateMode {
        Setup, Update
    }
}
