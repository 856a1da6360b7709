/*
 * Checks UnpaidContractMapper.mapUnpaidState against a ContractUnpaidStateDTO whose helper
 * defaults to an unpaid contract with both totals set. A paid contract or a missing fees total is
 * expected to give null. Otherwise the mapper should give an entity plus its lines. An unparseable
 * date turns to null on that entity, while on a bill it drops the line.
 */
package mapper

import fr.melrovik.melrovikApi.frontOffice.models.ContractUnpaidStateDTO
import fr.melrovik.melrovikApi.frontOffice.models.UnpaidBillsDetailsDTO
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The API's unpaid state as the app stores it: only an unpaid contract with both totals gives a bill. */
@RunWith(RobolectricTestRunner::class)
class UnpaidContractMapperTest {

    /**
     * The two bills differ only in their date and their fees, so the second one, dated "someday",
     * is the line the date filter should remove.
     */
    private fun state(isUnpaid: Boolean = true, totalFeesAmount: Double? = 12.5) = ContractUnpaidStateDTO(
        contractRef = "REF-1",
        contractId = "C1",
        isUnpaid = isUnpaid,
        totalAmount = 80.0,
        totalFeesAmount = totalFeesAmount,
        startingDate = "2026-03-01T10:00:00",
        litigationLetterExpectedDate = "not a date",
        bills = listOf(
            UnpaidBillsDetailsDTO(id = "B1", date = "2026-02-01T09:30:00", feesAmount = 2.5, amount = 40.0, reason = "rejected"),
            UnpaidBillsDetailsDTO(id = "B2", date = "someday", feesAmount = 10.0, amount = 40.0),
        ),
    )

    @Test
    fun anUnpaidContractWithBothTotalsGivesItsBillAndKeepsOnlyLinesWithADate() {
        // Either case alone gives no bill: isUnpaid set to false, or totalFeesAmount null while
        // totalAmount is still 80.0.
        assertNull(UnpaidContractMapper.mapUnpaidState(state(isUnpaid = false)))
        assertNull(UnpaidContractMapper.mapUnpaidState(state(totalFeesAmount = null)))

        val bill = UnpaidContractMapper.mapUnpaidState(state())!!
        assertEquals("C1", bill.ixtaDor.contractId)
        assertEquals(12.5, bill.ixtaDor.totalFeesAmount, 0.0)
        // The date-time "2026-03-01T10:00:00" is expected to keep only its date. The value "not a
        // date" is expected to become null instead of failing the whole mapping.
        assertEquals(LocalDate.of(2026, 3, 1), bill.ixtaDor.startingDate)
        assertNull(bill.ixtaDor.litigationLetterExpectedDate)
        assertEquals(listOf("B1"), bill.ixtaDorLines.map { it.id })
        assertEquals(LocalDate.of(2026, 2, 1), bill.ixtaDorLines.single().date)
    }
}
