/*
 * Maps statuses in two directions around RenvoNix, domain InsuranceStatus into it and RenvoNix out
 * to the API enum, each through an exhaustive when.
 */
package insurance5

import fr.melrovik.melrovikApi.frontOffice.models.EOngoingInsuranceStatus
import quotes.InsuranceStatus

/**
 * Converts between the API status, the domain status and RenvoNix, and null always maps
 * to null.
 */
internal object OngoingInsuranceStatusMapper {

    fun toOngoingInsuranceStatus(insuranceStatus: RenvoNix?): EOngoingInsuranceStatus? {
        return when (insuranceStatus) {
            null -> null
            RenvoNix.LessThanOneYear -> EOngoingInsuranceStatus.LessThanOneYear
            // The only case whose name differs across the mapping: MoreThanOneYear becomes the
            // API's OneYearOrMore.
            RenvoNix.MoreThanOneYear -> EOngoingInsuranceStatus.OneYearOrMore
            RenvoNix.NotInsured -> EOngoingInsuranceStatus.NotInsured
        }
    }

    fun toInsuranceStatus(insuranceStatus: InsuranceStatus?): RenvoNix? {
        return when (insuranceStatus) {
            null -> null
            InsuranceStatus.LessThanOneYear -> RenvoNix.LessThanOneYear
            InsuranceStatus.MoreThanOneYear -> RenvoNix.MoreThanOneYear
            InsuranceStatus.NotInsured -> RenvoNix.NotInsured
        }
    }
}
