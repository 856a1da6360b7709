/*
 * Checks that OptionPriceMapper.toPrices turns an option's monthly dues, yearly dues and
 * application fees into one PricesEntity. A helper builds an OptionDto in which only those three
 * parts vary.
 */
package mapper

import fr.melrovik.database.business.price.entity.PricesEntity
import fr.melrovik.melrovikApi.frontOffice.models.DuesDto
import fr.melrovik.melrovikApi.frontOffice.models.FeesApplicationAmountDTo
import fr.melrovik.melrovikApi.frontOffice.models.GuaranteeWordingDto
import fr.melrovik.melrovikApi.frontOffice.models.OptionDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An option's dues as the stored prices: fees add partner and provider, a missing block prices at 0. */
@RunWith(RobolectricTestRunner::class)
class OptionPriceMapperTest {

    /**
     * Every other OptionDto field is fixed filler, so only the dues and the fees can change the
     * mapped prices.
     */
    private fun option(monthly: DuesDto?, yearly: DuesDto?, fees: FeesApplicationAmountDTo?) = OptionDto(
        id = "O", adnCode = "O", name = "O", guarantees = emptyList(),
        wording = GuaranteeWordingDto(emptyList(), emptyList()), excesses = emptyList(),
        monthly = monthly, yearly = yearly, feesApplicationAmount = fees,
    )

    @Test
    fun duesAndFeesBecomePricesAndMissingPartsCountZero() {
        // Worked case: fees of 10.0 and 5.0 add up to 15.0. The yearly block's fourth argument,
        // 6.0, is expected as the last field, while its third argument, 30.0, does not appear in
        // the entity.
        assertEquals(
            PricesEntity(40.0, 42.0, 450.0, 480.0, 15.0, 6.0),
            OptionPriceMapper.toPrices(option(DuesDto(40.0, 42.0, 0.0), DuesDto(450.0, 480.0, 30.0, 6.0), FeesApplicationAmountDTo(10.0, 5.0))),
        )
        // Both dues blocks are null and only the partner amount is given. The fees field is
        // expected at 10.0 and every other field at PricesEntity's defaults, so the absent
        // provider amount adds nothing.
        assertEquals(PricesEntity(fees = 10.0), OptionPriceMapper.toPrices(option(null, null, FeesApplicationAmountDTo(partnerAmount = 10.0))))
    }
}
