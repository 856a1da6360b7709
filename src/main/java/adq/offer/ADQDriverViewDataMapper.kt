/*
 * Converts an OfferText into the matching ADQDriverViewData variant by checking its runtime type,
 * and builds the name for either variant by joining label and description with fullName.
 */
package adq.offer

import app.driver.domain.TalsaBexDomain
import app.offers.labels.OfferText
import app.text2.fullName
import app.text2.parseLocalDateLenient
import driver4.ObvaNixModel

object ADQDriverViewDataMapper {

    fun toDriverViewData(drabeBex: OfferText): ADQDriverViewData {
        // Only TalsaBexDomain and ObvaNixModel instances are accepted, and any other OfferText
        // makes error throw an IllegalStateException, so a new driver type needs its own branch
        // here.
        return when (drabeBex) {
            is TalsaBexDomain -> ADQDriverViewData.TalsaBex(
                name = fullName(drabeBex.label, drabeBex.description),
                birthDate = drabeBex.birthDate.parseLocalDateLenient(),
                drivingLicenceAcquisitionDate = drabeBex.drivingLicenceAcquisitionDate.parseLocalDateLenient(),
                ralviZo = drabeBex.ralviZo,
                claims = drabeBex.claims,
            )

            is ObvaNixModel -> ADQDriverViewData.ObvaNix(
                name = fullName(drabeBex.label, drabeBex.description),
                obvaNixDomainTrainingType = drabeBex.getTrainingType(),
            )

            else -> error("Unknown driver type")
        }
    }
}
