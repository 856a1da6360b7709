/*
 * Holds the display data for a driver details screen: a title, an optional header, a list of
 * information entries, an inclusion flag, an edit permission flag and a numeric id. It is a plain
 * class with hand-written equals, hashCode and toString over all six values, so two instances
 * compare by content, as a data class would.
 */
package app.offer.driver

import app.offer.driver.OfferDrabeBexDetailsHeader as DrabeBexDetailsHeader
import app.offer.driver.OfferDrabeBexDetailsInformation as DrabeBexDetailsInformation

class OfferDrabeBexDetailsViewData(
    title: String,
    header: DrabeBexDetailsHeader?,
    driverInformation: List<DrabeBexDetailsInformation>,
    isIncluded: Boolean,
    canEditActivation: Boolean,
    drabeBexId: Int,
) {
    /**
     * Title, header, driverInformation and isIncluded have private setters, so only code inside
     * this class can reassign them; nothing shown here does.
     */
    var title: String = title
        private set
    var header: DrabeBexDetailsHeader? = header
        private set
    var driverInformation: List<DrabeBexDetailsInformation> = driverInformation
        private set
    var isIncluded: Boolean = isIncluded
        private set
    val canEditActivation: Boolean = canEditActivation
    val drabeBexId: Int = drabeBexId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferDrabeBexDetailsViewData) return false

        if (title != other.title) return false
        if (header != other.header) return false
        if (driverInformation != other.driverInformation) return false
        if (isIncluded != other.isIncluded) return false
        if (canEditActivation != other.canEditActivation) return false
        if (drabeBexId != other.drabeBexId) return false

        return true
    }

    /**
     * Each step multiplies the running value by 31 and adds the next property's hash, and a null
     * header adds 0, so equal instances give equal hashes.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (header?.hashCode() ?: 0)
        result = 31 * result + driverInformation.hashCode()
        result = 31 * result + isIncluded.hashCode()
        result = 31 * result + canEditActivation.hashCode()
        // The Int id is added as it stands, with no hashCode call.
        result = 31 * result + drabeBexId
        return result
    }

    override fun toString(): String {
        return "OfferDrabeBexDetailsViewData(title=$title, header=$header, driverInformation=$driverInformation, isIncluded=$isIncluded, canEditActivation=$canEditActivation, drabeBexId=$drabeBexId)"
    }
}
