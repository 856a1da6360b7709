/*
 * Translates the API's ongoing-insurance status into the quote domain's InsuranceStatus. A null
 * input and ParsingUnknown both give null, and OneYearOrMore is mapped to MoreThanOneYear.
 */
package mapper

import fr.melrovik.melrovikApi.frontOffice.models.EOngoingInsuranceStatus
import quotes.InsuranceStatus

object InsuranceStatusMapper {

    fun mapInsuranceStatus(from: EOngoingInsuranceStatus?): InsuranceStatus? {
        return when (from) {
            null -> null
            EOngoingInsuranceStatus.LessThanOneYear -> InsuranceStatus.LessThanOneYear
            EOngoingInsuranceStatus.NotInsured -> InsuranceStatus.NotInsured
            EOngoingInsuranceStatus.ParsingUnknown -> null
            EOngoingInsuranceStatus.OneYearOrMore -> InsuranceStatus.MoreThanOneYear
        }
    }
}
