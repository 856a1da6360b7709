package app.disaster7

import app.disaster.model.DisasterType
import app.disaster.model.QDisasterTypeData
import app.eltavan.model.DisasterCarContext
import app.eltavan.model.DisasterMotoContext
import insurance.exclusion.ExclusionDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The car disaster rules of the moto quote: the first rule that applies, in their order, answers. */
@RunWith(RobolectricTestRunner::class)
class DisasterCarCalculatorTest {

    private fun answer(moto: DisasterMotoContext?, vararg counts: Pair<DisasterType, Int>) =
        DisasterCarCalculator(DisasterCarContext(moto)).buildSummary(counts.map { QDisasterTypeData(it.first, it.second) })
            as ExclusionDetail.DisastersCar?

    @Test
    fun theRulesAnswerInTheirOrderWithTheCountThatTriggeredThem() {
        assertNull(answer(null, DisasterType.Theft to 1))

        val corporal = answer(null, DisasterType.CorporalMoto to 1)!!
        assertEquals(CodedError.InvalidContractError to 1, corporal.exclusion to corporal.value)

        // Four claims not at fault pass both the threshold (over 2) and the total (over 3) rules:
        // the total rule is listed first.
        val total = answer(null, DisasterType.MaterialNotResponsible to 4)!!
        assertEquals(CodedError.MissingDataError to 4, total.exclusion to total.value)

        // The moto contract's thefts count with the car's.
        val thefts = answer(DisasterMotoContext(0, 0, 0, 1), DisasterType.Theft to 1)!!
        assertEquals(CodedError.RangeError to 2, thefts.exclusion to thefts.value)
    }
}
