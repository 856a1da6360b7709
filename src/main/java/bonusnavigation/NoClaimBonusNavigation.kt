package bonusnavigation

import app.contract.noclaimbonus.NoClaimBonusViewModel

/**
 * Each request receives the view model whose screen asked for it.
 */
interface NoClaimBonusNavigation {

    fun onOverviewRequested(from: NoClaimBonusViewModel)

    fun onHelpRequested(from: NoClaimBonusViewModel)

    fun onDetailsRequested(from: NoClaimBonusViewModel)

    fun onNextRequested(from: NoClaimBonusViewModel)
}
