package app.text2

import app.insurance3.Coverage
import app.insurance3.Variability
import fr.melrovik.melrovikApi.frontOffice.models.EInsuranceLimitDTAVI
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The offer's variability cards list the coverages that vary (filterEnabled), the editors only those
 * with two distinct values to choose from (filterHidden): one repeated purchase value that isn't
 * "Exp" is shown on the card but not offered in the editor.
 */
@RunWith(RobolectricTestRunner::class)
class ListFiltersTest {

    private fun variability(type: Coverage) = Variability(title = 0, help = emptyList(), type = type, selectedValue = false)

    @Test
    fun cardsKeepEveryVariableCoverageAndEditorsOnlyTheOnesWithAChoice() {
        val repeated = variability(Coverage.AllRisksCoverage(listOf(EInsuranceLimitDTAVI._24, EInsuranceLimitDTAVI._24)))
        val expOnly = variability(Coverage.AllRisksCoverage(listOf(EInsuranceLimitDTAVI.Exp)))
        val theft = variability(Coverage.Theft)
        val list = listOf(repeated, expOnly, theft)

        assertEquals(listOf(repeated, theft), list.filterEnabled())
        assertEquals(listOf(theft), list.filterHidden())
    }
}
