package app.insurance.termination

import search2.SearchNavigator

interface ReasonNavigation : SearchNavigator {

    /**
     * Opens the reason picker on the stored reason, or on none; the completion gets each reason
     * picked.
     */
    fun preselectReason(preselectedReason: ClaimReason?, completion: ((ClaimReason) -> Unit)?)
}
