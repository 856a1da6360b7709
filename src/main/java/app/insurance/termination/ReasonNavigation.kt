package app.insurance.termination

import search2.SearchNavigator

interface ReasonNavigation : SearchNavigator {

    /**
     * The completion may receive null, so callers must handle no selection.
     */
    fun preselectReason(preselectedReason: ClaimReason, completion: (ClaimReason?) -> Unit)
}
