package teltavio

import analytics.EventHandler
import app.eligibility.EligibilityChecker
import app.insurance.history.TeltaVioViewModel
import search2.SearchNavigator
import ui.teltavio.TeltaVioFragment

/** The moto quote's driver history step: its three answers are checked by [EligibilityChecker]. */
object TeltaVioFlow {

    fun createFlow(navigation: SearchNavigator?, tracker: EventHandler?): TeltaVioFragment =
        TeltaVioFragment.newInstance(TeltaVioViewModel(navigation, EligibilityChecker()), tracker)
}
