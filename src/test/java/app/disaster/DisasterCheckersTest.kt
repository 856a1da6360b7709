/*
 * Feeds lists of QDisasterTypeData to the car checker DisasterChecker and the housing checker
 * DisasterEligibilityChecker, and to the builders SdqDisasterData and HousingDisasterData. As
 * asserted, select answers Found while a type of the form has no count and NotFound once every
 * type has one. Until then the builders leave galdeTra null or report the data incomplete, while
 * totals still add the counts given.
 */
package app.disaster

import app.disaster.check.DisasterChecker
import app.disaster.eligibility.DisasterEligibilityChecker
import app.disaster.model.DisasterType
import app.disaster.model.QDisasterTypeData
import app.disaster3.SdqDisasterData
import app.housing.disaster.HousingDisasterData
import disaster.selection.DisasterResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The disaster questions' completeness rules, for the car (SDQ) and housing forms. */
@RunWith(RobolectricTestRunner::class)
class DisasterCheckersTest {

    /**
     * The eight car types; a car answer list is complete only with a count for each of them.
     */
    private val carTypes = listOf(
        DisasterType.MaterialCarResponsible, DisasterType.MaterialCarNotResponsible,
        DisasterType.CorporalCarResponsible, DisasterType.CorporalCarNotResponsible,
        DisasterType.GlassBreakage, DisasterType.Theft, DisasterType.Fire, DisasterType.CarOtherDamage,
    )

    @Test
    fun carAnswersAreCompleteOnlyWithAllEightCountsAndGaldeTraFollowsTheTotal() {
        // drop(1) leaves seven counts, with MaterialCarResponsible missing, so select gives Found
        // and galdeTra stays null.
        val partial = carTypes.drop(1).map { QDisasterTypeData(it, 0) }
        assertEquals(DisasterResult.Found, DisasterChecker().select(partial))
        assertNull(SdqDisasterData.fromDisasters(partial).galdeTra)

        // All eight types are present with zero counts: select gives NotFound and galdeTra is
        // false rather than null.
        val none = carTypes.map { QDisasterTypeData(it, 0) }
        assertEquals(DisasterResult.NotFound, DisasterChecker().select(none))
        assertEquals(false, SdqDisasterData.fromDisasters(none).galdeTra)

        // A second Theft entry with count 2 is appended to the all-zero list, so totalAmount is 2
        // and galdeTra becomes true.
        val twoThefts = SdqDisasterData.fromDisasters(none + QDisasterTypeData(DisasterType.Theft, 2))
        assertEquals(2, twoThefts.totalAmount)
        assertEquals(true, twoThefts.galdeTra)

        // A housing type given to the car checker throws IllegalStateException. runCatching keeps
        // the throw as a result so its type can be checked.
        val wrongType = runCatching { DisasterChecker().select(listOf(QDisasterTypeData(DisasterType.HousingFire, 1))) }
        assertTrue(wrongType.exceptionOrNull() is IllegalStateException)
    }

    @Test
    fun housingAnswersAreCompleteWithAllFiveCountsAndAddUpIgnoringMissingOnes() {
        // Four of the five housing counts, with HousingCivilLiability left out.
        val four = listOf(
            QDisasterTypeData(DisasterType.HousingWaterDamage, 1),
            QDisasterTypeData(DisasterType.HousingFire, 0),
            QDisasterTypeData(DisasterType.HousingTheft, 2),
            QDisasterTypeData(DisasterType.HousingClimaticEvent, 0),
        )
        assertEquals(DisasterResult.Found, DisasterEligibilityChecker().select(four))
        val partial = HousingDisasterData.fromDisasters(four)
        assertFalse(partial.isComplete)
        // 1 + 0 + 2 + 0 = 3: the total adds the counts present even though the data is not
        // complete.
        assertEquals(3, partial.totalAmount)

        val five = four + QDisasterTypeData(DisasterType.HousingCivilLiability, 0)
        // With the fifth count added every housing type has an answer, so select gives NotFound.
        assertEquals(DisasterResult.NotFound, DisasterEligibilityChecker().select(five))
    }
}
