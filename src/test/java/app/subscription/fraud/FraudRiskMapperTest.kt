/*
 * Feeds CheckFraudRiskDto values to FraudRiskMapper.mapFraudRisk and compares the payment modes
 * and exclusion codes it returns. Any exclusion empties the allowed modes, whatever the
 * restrictions say, and no restrictions allow both monthly and yearly. Among restrictions, the
 * first one with a non-null method list decides, after unknown methods are dropped.
 */
package app.subscription.fraud

import fr.melrovik.melrovikApi.frontOffice.models.CheckFraudRiskDto
import fr.melrovik.melrovikApi.frontOffice.models.EAllowedPaymentMethod
import fr.melrovik.melrovikApi.frontOffice.models.ExclusionDto
import fr.melrovik.melrovikApi.frontOffice.models.QuoteSubscriptionRestrictionsDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment.PaymentMode

/** Which payment modes the fraud check leaves to the customer. */
@RunWith(RobolectricTestRunner::class)
class FraudRiskMapperTest {

    @Test
    fun anExclusionForbidsEveryModeAndNoRestrictionAllowsBoth() {
        // The restriction allowing monthly is overridden by the exclusion.
        val excluded = FraudRiskMapper.mapFraudRisk(
            CheckFraudRiskDto(
                exclusions = listOf(ExclusionDto(_id = "1", code = "FRAUD_RISK", date = "2026-12-16")),
                subscriptionRestrictions = listOf(QuoteSubscriptionRestrictionsDto(listOf(EAllowedPaymentMethod.Monthly))),
            )
        )
        assertEquals(emptyList<PaymentMode>(), excluded.authorizePaymentTypes)
        // Exclusions come back as their codes only.
        assertEquals(listOf("FRAUD_RISK"), excluded.exclusions)

        // A default DTO, with no exclusions or restrictions, allows both modes, monthly first and
        // then yearly.
        assertEquals(
            listOf(PaymentMode.Monthly, PaymentMode.Yearly),
            FraudRiskMapper.mapFraudRisk(CheckFraudRiskDto()).authorizePaymentTypes,
        )
    }

    @Test
    fun theFirstRestrictionListingMethodsDecidesAndUnknownMethodsAreDropped() {
        // The null list is skipped and the second restriction decides; the third is ignored even
        // though it allows monthly.
        val result = FraudRiskMapper.mapFraudRisk(
            CheckFraudRiskDto(
                subscriptionRestrictions = listOf(
                    QuoteSubscriptionRestrictionsDto(null),
                    QuoteSubscriptionRestrictionsDto(listOf(EAllowedPaymentMethod.ParsingUnknown, EAllowedPaymentMethod.Yearly)),
                    QuoteSubscriptionRestrictionsDto(listOf(EAllowedPaymentMethod.Monthly)),
                )
            )
        )
        // ParsingUnknown is dropped, leaving only yearly.
        assertEquals(listOf(PaymentMode.Yearly), result.authorizePaymentTypes)
        // With no exclusions, the list is empty, not null.
        assertEquals(emptyList<String>(), result.exclusions)
    }
}
