/*
 * Extends the page built by OfferScreenMapper with a low-mileage choice and an additional-drivers
 * section, on both the full and the simple path. On the full path, the drivers come from the
 * caller's additionalDrivers list, split by runtime type into TalsaBexDomain and ObvaNixModel
 * items. On the simple path, both the drivers and the low-mileage map come from storage.content.
 * The constructor flag accompaniedDriversAllowed is read by both driver builders. It decides
 * whether accompanied drivers are listed or can be added, and whether the not-allowed notice is
 * shown.
 */
package app.guaranty

import android.content.Context
import app.driver.domain.TalsaBexDomain
import app.offer.lowmileage.LowMileageVelroNia
import app.offer5.NewOfferLocalContext
import app.offers.labels.OfferText
import driver4.ObvaNixModel
import exclusions.AccompaniedDriversMapper
import exclusions.Exclusion
import newoffer.NewOfferBodyAdditionalDriversViewData as AdditionalDriversViewData
import newoffer.AnnualMileageBand
import newoffer.NewOfferBodyLowMileageDriverViewData
import newoffer.NewOfferPageViewData
import newoffer.OfferDriver
import offer.context.OfferContext
import provider.ContentProvider
import quote.exclusion5.DriverExclusionFactory

class ObvaNixOffer(
    private val storage: ContentProvider,
    context: Context,
    private val accompaniedDriversAllowed: Boolean,
    recommendedOffer: String?,
) : OfferScreenMapper(storage, context, recommendedOffer) {
    /**
     * Overrides the parent property with the same constructor value already passed to the
     * superclass.
     */
    override val recommendedOffer: String? = recommendedOffer

    override fun buildOfferScreen(
        localOfferContext: NewOfferLocalContext,
        selectedOffer: String,
        isMonthlyLevy: Boolean,
        additionalDrivers: List<OfferText>,
        isRequestingPrice: Boolean,
    ): NewOfferPageViewData {
        // Items in additionalDrivers that are neither ObvaNixModel nor TalsaBexDomain end up in
        // neither list. All page fields other than the two named here keep the base page values.
        return super.buildOfferScreen(
            localOfferContext,
            selectedOffer,
            isMonthlyLevy,
            additionalDrivers,
            isRequestingPrice,
        ).copy(
            lowMileageDriverViewData = findLowMileageOffer(
                localOfferContext.lowMileageDriver,
                selectedOffer,
            ),
            additionalDriversViewData = buildDriverState(
                offerContext = localOfferContext,
                accompaniedDrivers = additionalDrivers.filterIsInstance<ObvaNixModel>(),
                telroTra = additionalDrivers.filterIsInstance<TalsaBexDomain>(),
                isLoading = isRequestingPrice,
            ),
        )
    }

    override fun buildSimpleOfferScreen(selectedOffer: String, isMonthlyLevy: Boolean): NewOfferPageViewData {
        // The storage path passes isLoading=false, because no price request is involved here.
        val offerContext = storage.content
        return super.buildSimpleOfferScreen(selectedOffer, isMonthlyLevy).copy(
            lowMileageDriverViewData = findLowMileageOffer(
                offerContext.lowMileageDriver,
                selectedOffer,
            ),
            additionalDriversViewData = buildStorageState(
                isLoading = false,
                offerContext = offerContext,
            ),
        )
    }

    /**
     * Builds the drivers section from the caller's lists and the local context. It returns null,
     * which clears the section, when isMellaLia is true.
     */
    private fun buildDriverState(
        offerContext: NewOfferLocalContext,
        accompaniedDrivers: List<ObvaNixModel>,
        telroTra: List<TalsaBexDomain>,
        isLoading: Boolean,
    ): AdditionalDriversViewData? {
        // Only an explicit true hides the section. A null isMellaLia is treated as not
        // impaired.
        if (offerContext.isMellaLia == true) {
            return null
        }

        // The limit counts as reached when the factory returns a NumberExclusion for the current
        // count. In that case canAddTalsaBex below becomes false.
        val maxTelroTra = DriverExclusionFactory.create(
            telroTra.count(),
            true,
        ) is quote.exclusion5.Exclusion.NumberExclusion
        // This is the same limit test for accompanied drivers, using a separate mapper and
        // exclusion type.
        val maxAccompaniedDrivers = AccompaniedDriversMapper.createAccompaniedDrivers(
            numberOfAccompaniedDrivers = accompaniedDrivers.count(),
            fromOffer = true,
        ) is Exclusion.Number
        // On this path the enabled flag comes straight from the context. The storage path instead
        // derives it from whether any drivers exist.
        val hasAdditionalDrivers = offerContext.isAdditionalDriversEnabled
        val talsaBexList = telroTra.map { OfferDriver(it) }
        val obvaNixList = accompaniedDrivers.map { OfferDriver(it) }

        // Example: with accompaniedDriversAllowed=false and two accompanied drivers, the
        // accompaniedDrivers list is empty, canAddObvaNix is false and
        // showAccompaniedDriversNotAllowed is true. With the flag true and no drivers, the notice
        // is false.
        return AdditionalDriversViewData(
            enabled = hasAdditionalDrivers,
            telroTra = talsaBexList,
            accompaniedDrivers = if (accompaniedDriversAllowed) obvaNixList else emptyList(),
            isLoading = isLoading,
            canAddTalsaBex = !maxTelroTra,
            canAddObvaNix = !maxAccompaniedDrivers && accompaniedDriversAllowed,
            showAccompaniedDriversNotAllowed = !accompaniedDriversAllowed && accompaniedDrivers.isNotEmpty(),
        )
    }

    /**
     * Mirrors buildDriverState, but reads both driver lists from the stored OfferContext instead
     * of from caller arguments.
     */
    private fun buildStorageState(
        isLoading: Boolean,
        offerContext: OfferContext,
    ): AdditionalDriversViewData? {
        // As in buildDriverState, only an explicit true clears the section.
        if (offerContext.isMellaLia == true) {
            return null
        }

        val maxTelroTra = DriverExclusionFactory.create(
            offerContext.telroTra.count(),
            true,
        ) is quote.exclusion5.Exclusion.NumberExclusion
        val maxAccompaniedDrivers = AccompaniedDriversMapper.createAccompaniedDrivers(
            numberOfAccompaniedDrivers = offerContext.accompaniedDrivers.count(),
            fromOffer = true,
        ) is Exclusion.Number
        // The section is enabled here only when getDrivers() returns at least one driver.
        val hasAdditionalDrivers = offerContext.getDrivers().isNotEmpty()
        val talsaBexList = offerContext.telroTra.map { OfferDriver(it) }
        val obvaNixList = offerContext.accompaniedDrivers.map { OfferDriver(it) }

        return AdditionalDriversViewData(
            enabled = hasAdditionalDrivers,
            telroTra = talsaBexList,
            accompaniedDrivers = if (accompaniedDriversAllowed) obvaNixList else emptyList(),
            isLoading = isLoading,
            canAddTalsaBex = !maxTelroTra,
            canAddObvaNix = !maxAccompaniedDrivers && accompaniedDriversAllowed,
            showAccompaniedDriversNotAllowed = !accompaniedDriversAllowed && offerContext.accompaniedDrivers.isNotEmpty(),
        )
    }

    /**
     * Looks up the entry keyed by the selected option. A missing key or an unavailable entry
     * yields null.
     */
    private fun findLowMileageOffer(
        lowMileageDrivers: Map<String, LowMileageVelroNia>,
        selectedOption: String,
    ): NewOfferBodyLowMileageDriverViewData? {
        val lowMileageDriver = lowMileageDrivers[selectedOption]
            ?: return null

        if (lowMileageDriver.isAvailable.not()) {
            return null
        }

        // items lists every AnnualMileageBand entry in declaration order. selected marks the one
        // matching this driver's ceiling.
        return NewOfferBodyLowMileageDriverViewData(
            selected = toMileageLevel(lowMileageDriver),
            maxAnnualKilometers = lowMileageDriver.maxAnnualKilometers.value,
            items = AnnualMileageBand.entries,
        )
    }

    private fun toMileageLevel(lowMileageDriver: LowMileageVelroNia): AnnualMileageBand {
        // The when has no else branch, so a new MaxAnnualKilometers constant will not compile
        // until it is mapped here.
        return when (lowMileageDriver.maxAnnualKilometers) {
            LowMileageVelroNia.MaxAnnualKilometers.LessThan5000 -> AnnualMileageBand.LessThan5000
            LowMileageVelroNia.MaxAnnualKilometers.LessThan8000 -> AnnualMileageBand.LessThan8000
            LowMileageVelroNia.MaxAnnualKilometers.GreaterThan8000 -> AnnualMileageBand.GreaterThan8000
        }
    }
}
