/*
 * Adapts an offer declaration into driver-profile and quote-summary values. Most properties read
 * straight through to the declaration on each access. The insurer type and the disaster data are
 * fixed once, at construction. The driver list is built lazily on the first read of items: one
 * entry for the main driver, then one per service item.
 */
package app.quote.driver

import app.quote.accompanist.AccompanistDriverQuoteContext
import app.disaster5.CQDisasterData as DisasterData
import app.text2.yearsBetween
import ui.offer2.OfferDeclarationCarContext
import driverAge.DriverProfile
import quote.summary.QuoteSummary

data class DrabeBexQuoteContext(
    val offerDeclaration: OfferDeclarationCarContext,
) : DriverProfile, QuoteSummary {

    /**
     * Declared in the class body, so it is left out of the data class's equals, hashCode and copy;
     * it is built on first use and then reused.
     */
    private val questionsLazy: Lazy<List<AccompanistDriverQuoteContext>> = lazy {
        buildQuestionList(this)
    }

    override val items: List<AccompanistDriverQuoteContext>
        get() = questionsLazy.value

    /**
     * The checks run in order, so a declaration listing both insurers maps to Allianz.
     */
    override val policyHolder: InsurerType = when {
        offerDeclaration.hasInsurer("allianz") -> InsurerType.Allianz
        offerDeclaration.hasInsurer("cmam") -> InsurerType.Cmam
        else -> InsurerType.Common
    }

    override val total: Int
        get() = offerDeclaration.carDeclaration.vehicle?.sraGroup ?: 0
    override val selectedIndex: Int
        get() = offerDeclaration.insurances.size

    override val yearsLicensed: Int
        get() = offerDeclaration.serviceItems.size

    private val validation: DisasterData? = offerDeclaration.carDeclaration.disaster
    override val contactInfo: DisasterData? get() = validation

    // The main driver comes first, followed by one entry per additional driver.
    private fun buildQuestionList(context: DrabeBexQuoteContext): MutableList<AccompanistDriverQuoteContext> =
        mutableListOf<AccompanistDriverQuoteContext>().apply {
            add(
                AccompanistDriverQuoteContext(
                    experienceYears(
                        context.offerDeclaration.carDeclaration.birthdate?.yearsBetween(),
                        context.offerDeclaration.carDeclaration.drivingLicenseDate?.yearsBetween(),
                    ),
                ),
            )
            addAll(context.offerDeclaration.serviceItems.map { AccompanistDriverQuoteContext(it.age) })
        }

    /**
     * Returns zero if either input is null; otherwise the plain difference, e.g. 40 and 22 give
     * 18.
     */
    private fun experienceYears(driverAge: Int?, drivingLicenceAcquisitionAge: Int?): Int {
        if (driverAge == null) return 0
        if (drivingLicenceAcquisitionAge == null) return 0
        return driverAge - drivingLicenceAcquisitionAge
    }

    private var loaded: Boolean = false
    override val isEligible: Boolean get() = loaded

    /**
     * Case-insensitive substring match; a variability with no insurer name never matches.
     */
    private fun OfferDeclarationCarContext.hasInsurer(insurerName: String) =
        variabilities.any { it.insurerName?.contains(insurerName, ignoreCase = true) ?: false }
}
