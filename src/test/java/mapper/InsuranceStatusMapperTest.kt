/*
 * Calls InsuranceStatusMapper.mapInsuranceStatus with each API status and with null: the three
 * known statuses each map to their counterpart, while ParsingUnknown and null both give null.
 */
package mapper

import fr.melrovik.melrovikApi.frontOffice.models.EOngoingInsuranceStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import quotes.InsuranceStatus

/** The API's ongoing-insurance status as the quote keeps it: one year or more is MoreThanOneYear. */
@RunWith(RobolectricTestRunner::class)
class InsuranceStatusMapperTest {

    @Test
    fun eachApiStatusMapsAndAnUnknownOrMissingOneIsNull() {
        // The mapped name differs from the API name: OneYearOrMore becomes MoreThanOneYear.
        assertEquals(InsuranceStatus.MoreThanOneYear, InsuranceStatusMapper.mapInsuranceStatus(EOngoingInsuranceStatus.OneYearOrMore))
        assertEquals(InsuranceStatus.LessThanOneYear, InsuranceStatusMapper.mapInsuranceStatus(EOngoingInsuranceStatus.LessThanOneYear))
        assertEquals(InsuranceStatus.NotInsured, InsuranceStatusMapper.mapInsuranceStatus(EOngoingInsuranceStatus.NotInsured))
        assertNull(InsuranceStatusMapper.mapInsuranceStatus(EOngoingInsuranceStatus.ParsingUnknown))
        assertNull(InsuranceStatusMapper.mapInsuranceStatus(null))
    }
}
