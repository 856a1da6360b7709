/*
 * Holds the content of an offer's body: optional mobile details, section lists that default to
 * empty, and a flag that places the detail button on top.
 */
package offer.viewdata

import app.device2.TelreRixRepository
import app.insurance3.OfferVariability
import app.offer.guarantee.OfferGuaranteeSection
import app.offer4.OfferDocuments
import insurance.option.OfferOptionSection
import offer.driver.OfferDrabeBexSection
import offer.mobile.MobileInfo
import offers.OfferAdvantageSection

data class OfferBodyViewData(
    val mobile: MobileInfo? = null,
    val mobileInclusiveState: TelreRixRepository.EligibilityStatus? = null,
    val guarantees: List<OfferGuaranteeSection> = emptyList(),
    var offerVariabilities: List<OfferVariability> = emptyList(),
    val advantages: List<OfferAdvantageSection> = emptyList(),
    var options: List<OfferOptionSection> = emptyList(),
    val drabeBexSection: OfferDrabeBexSection =
        OfferDrabeBexSection(false, mutableListOf()),
    val documents: List<OfferDocuments> = emptyList(),
    val showOfferDetailButtonOnTop: Boolean = false,
) {
    /**
     * Declared in the body rather than the constructor, so it is left out of equals, copy and
     * toString, and isDefaultFlagSet always returns false.
     */
    private val defaultFlag = false

    fun isDefaultFlagSet(): Boolean = defaultFlag
}
