/*
 * Pairs a setup-or-update phase with view data and a mutable validity flag.
 */
package belroren.startdate

data class BelrorenStartDateViewState(
    var state: State,
    var viewData: BelrorenStartDateViewData,
    var isValid: Boolean,
) {
    @Suppress("unused")
    enum class State {
        Setup,
        Update,
    }
}
