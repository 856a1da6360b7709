/*
 * Converts an offer option's guarantees into GuarantyEntity rows tied to either a contract or a
 * quote.
 */
package mapper

import fr.melrovik.melrovikApi.frontOffice.models.GuaranteeDto
import fr.melrovik.melrovikApi.frontOffice.models.OptionDto
import guaranty.GuarantyEntity

internal object GuaranteeMapper {
    /**
     * Each guarantee yields one entity keyed by contractId; a null name becomes an empty string,
     * and an option with no guarantees yields an empty list.
     */
    fun mapContractGuarantees(
        contractId: String,
        from: OptionDto,
    ): List<GuarantyEntity> = from.guarantees.map { guaranty: GuaranteeDto ->
        GuarantyEntity(
            adnCode = guaranty.adnCode,
            contractId = contractId,
            name = guaranty.name ?: "",
        )
    }

    /**
     * Same mapping, keyed by quoteId instead of contractId.
     */
    fun mapQuoteGuarantees(
        quoteId: String,
        from: OptionDto,
    ): List<GuarantyEntity> = from.guarantees.map { guaranty: GuaranteeDto ->
        GuarantyEntity(
            adnCode = guaranty.adnCode,
            quoteId = quoteId,
            name = guaranty.name ?: "",
        )
    }
}
