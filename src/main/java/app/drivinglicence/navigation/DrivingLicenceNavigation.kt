package app.drivinglicence.navigation

import search2.SearchNavigator

/**
 * Where the driving licence date screen leads: on to the next step through the search flow, back
 * to the step before, or out of the flow.
 */
interface DrivingLicenceNavigation : SearchNavigator {
    fun goBack()
}
