/*
 * Copies a fetched bank details DTO field by field into BankDetails.
 */
package bankdetails3

import fr.melrovik.melrovikApi.frontOffice.models.GetBankDetailsDto

object BankDetailsMapper {

    fun toBankDetails(from: GetBankDetailsDto) = BankDetails(
        iban = from.iban,
        bic = from.bic,
        owner = from.owner,
        bankName = from.bankName,
        bankLogoUrl = from.bankLogoUrl,
        reusabilityScore = 0,
        contractIds = from.contractIds,
    )
}
