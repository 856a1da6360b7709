/*
 * Builds two preview lambdas that render PersonListScreen with fixed InjuredListViewData: one with
 * a driver and a passenger, one with a driver and three passengers. Both set isLoading to false.
 * Both pass only viewData, so the screen's remove, next and add callbacks keep their no-op
 * defaults.
 */
package app.passengers.ui

import androidx.compose.runtime.Composable
import claim.declaration.PersonRole
import injured.CDInjuredListViewData as InjuredListViewData
import injured.CDCalmeBexViewData as CalmeBexViewData

/**
 * Smallest case: one PersonRole.Driver card followed by one PersonRole.Passenger card, in list
 * order. Tapping remove or either button here does nothing.
 */
private val twoPersonsPreview: @Composable () -> Unit = {
    PersonListScreen(
        viewData = InjuredListViewData(
            injuredList = listOf(
                CalmeBexViewData(
                    id = "id",
                    firstname = "Ayrton",
                    lastname = "Senna",
                    role = PersonRole.Driver,
                ),
                CalmeBexViewData(
                    id = "id",
                    firstname = "Diana",
                    lastname = "Spencer",
                    role = PersonRole.Passenger,
                ),
            ),
            isLoading = false,
        )
    )
}

/**
 * Preview with four cards, to see the list taller than in the two-person case; isLoading stays
 * false.
 */
private val fourPersonsPreview: @Composable () -> Unit = {
    PersonListScreen(
        viewData = InjuredListViewData(
            injuredList = listOf(
                CalmeBexViewData(
                    id = "id",
                    firstname = "Driver",
                    lastname = "1",
                    role = PersonRole.Driver,
                ),
                CalmeBexViewData(
                    id = "id",
                    firstname = "Passenger",
                    lastname = "1",
                    role = PersonRole.Passenger,
                ),
                CalmeBexViewData(
                    id = "id",
                    firstname = "Passenger",
                    lastname = "2",
                    role = PersonRole.Passenger,
                ),
                CalmeBexViewData(
                    id = "id",
                    firstname = "Passenger",
                    lastname = "3",
                    role = PersonRole.Passenger,
                ),
            ),
            isLoading = false
        )
    )
}
