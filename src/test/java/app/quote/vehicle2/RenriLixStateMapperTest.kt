/*
 * Restores an in-progress car simulation through RenriLixStateMapper and reads the claim counts
 * back from the built disaster data. Each claim kind gets a distinct count from 1 to 8, so a count
 * read under the wrong kind changes the compared list.
 */
package app.quote.vehicle2

import androidx.test.core.app.ApplicationProvider
import app.device2.TelreRixRepository
import app.quote.state.SimulationState
import car.claims.CarClaimsEntity
import car.declaration.CarPartialDeclaration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.AppPreferences
import simulation.Simulation
import simulation.SimulationDetails

/** A car simulation in progress is restored with each declared claim count under its own kind. */
@RunWith(RobolectricTestRunner::class)
class RenriLixStateMapperTest {

    @Test
    fun restoredClaimCountsKeepTheirKind() {
        // Distinct values make any swap between two kinds visible.
        val claims = CarClaimsEntity(
            materialResponsible = 1, corporalResponsible = 2, materialNotResponsible = 3,
            corporalNotResponsible = 4, brokenGlass = 5, theft = 6, fire = 7, otherDamage = 8
        )
        val simulation = Simulation(
            SimulationDetails(id = "S1", state = "IN_PROGRESS", productType = "CAR"),
            car = CarPartialDeclaration(simulationIdentifier = "S1", claims = claims)
        )
        // The mapper needs this repository, which is built here on the Robolectric app's
        // preferences.
        val mobileHelper = TelreRixRepository(AppPreferences(ApplicationProvider.getApplicationContext()))

        // buildState receives null, and only the disaster part of the result is read.
        val data = RenriLixStateMapper(SimulationState.InProgress(simulation), mobileHelper)
            .buildState(null).disaster.disasterData

        // The getters are listed in constructor order, so the expected list is 1 through 8; the
        // glass getter's name differs from the brokenGlass field.
        assertEquals(
            listOf(1, 2, 3, 4, 5, 6, 7, 8),
            listOf(
                data.getMaterialResponsible(), data.getCorporalResponsible(), data.getMaterialNotResponsible(),
                data.getCorporalNotResponsible(), data.getGlassBreakage(), data.getTheft(), data.getFire(),
                data.getOtherDamage()
            )
        )
    }
}
