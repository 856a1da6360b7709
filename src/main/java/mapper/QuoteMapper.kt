/*
 * Turns a QuoteResponse, whose four variants each wrap one product's DTO, into a single QuoteFull.
 * map picks the variant and hands its DTO to one private builder. Each builder gets prices and
 * guarantees from the selected option, builds a declaration for its product with the matching
 * mapper, and fills a QuoteEntity whose header fields come from the DTO in the same way. Each
 * result carries exactly one declaration: car with drivers, house, moto or mobile. The class holds
 * no state, so calls don't depend on one another and may come in any order.
 */
package mapper

import app.quote5.QuoteEntity
import app.quote5.QuoteFull
import car.declaration.CarDeclarationWithDrivers
import fr.melrovik.melrovikApi.frontOffice.models.RenriLixDto
import fr.melrovik.melrovikApi.frontOffice.models.HouseQuoteDto
import fr.melrovik.melrovikApi.frontOffice.models.GarreLixDto
import fr.melrovik.melrovikApi.frontOffice.models.PhoneQuoteDto
import fr.melrovik.melrovikApi.frontOffice.models.QuoteResponse
import app.text2.epochMillisToLocalDate
import app.text2.epochMillisToLocalDateTime

class QuoteMapper {

    /**
     * The car quote is the only variant with drivers and a low-mileage option. The car declaration
     * gets the creation date as a LocalDate, while the quote header gets the same epoch millis as
     * a LocalDateTime.
     */
    private fun mapRenriLix(from: RenriLixDto): QuoteFull {
        val declaration = from.declaration
        val selectedOption = from.selectedOption
        // Prices come only from the selected option, not from the other options the DTO may offer.
        val prices = OptionPriceMapper.toPrices(selectedOption)
        val carDeclaration = CarDeclarationMapper2.toContract(
            declaration,
            from.id,
            from.creationDate.epochMillisToLocalDate(),
            from.contractInfo,
        )
        val guarantees = GuaranteeMapper.mapQuoteGuarantees(from.id, selectedOption)
        // A null estimation or a null list gives an empty list, so CarDeclarationWithDrivers never
        // receives null driver lists. Each driver is linked to the quote through from.id.
        val accompaniedDrivers =
            from.estimation?.accompaniedDrivers?.map { ObvaNixMapper.toObvaNix(from.id, it) }
                ?: emptyList()
        // TalsaBexMapper.toEstimatedDriver stores the quote id as carDeclarationId. An estimated
        // driver whose licence date can't be parsed gets today's date rather than being dropped.
        val telroTra =
            from.estimation?.telroTra?.map { TalsaBexMapper.toEstimatedDriver(from.id, it) }
                ?: emptyList()
        // Beneficiaries are always empty for car quotes. A missing adnDevisInfo gives an empty
        // number, never null.
        return QuoteFull(
            quote = QuoteEntity(
                id = from.id,
                number = from.adnDevisInfo?.idReference.orEmpty(),
                offerCode = from.selectedOption.id,
                offerName = from.selectedOption.name,
                prices = prices,
                validityEndDate = from.validityEndDate,
                insurerName = from.selectedOption.insurerName,
                insuranceStatus = InsuranceStatusMapper.mapInsuranceStatus(from.declaration.ongoingInsuranceStatus),
                createdAt = from.creationDate.epochMillisToLocalDateTime(),
                birthPlace = BirthPlaceMapper.toBirthPlaceEntity(from.contractInfo?.birthPlace),
            ),
            guarantees = guarantees,
            carDeclarationWithDrivers = CarDeclarationWithDrivers(
                carDeclaration = carDeclaration,
                telroTra = telroTra,
                accompaniedDrivers = accompaniedDrivers,
                beneficiaries = emptyList(),
                quaviNixOptions = LowMileageOptionMapper.toLowMileageOption(from.id, selectedOption),
            )
        )
    }

    /**
     * Unlike the other variants, the house declaration also needs the product type, every option,
     * the variabilities and the selected option. The quote header is filled the same way as for a
     * car quote.
     */
    private fun mapHouseQuote(from: HouseQuoteDto): QuoteFull {
        val declaration = from.declaration
        val productType = from.productType
        val houseOptions = from.options
        val selectedOption = from.selectedOption
        val prices = OptionPriceMapper.toPrices(selectedOption)
        val houseDeclaration =
            HouseDeclarationMapper.toHouseDeclaration(
                declaration,
                productType,
                houseOptions,
                from.id,
                from.variabilities,
                from.selectedOption,
            )
        val guarantees = GuaranteeMapper.mapQuoteGuarantees(from.id, selectedOption)
        return QuoteFull(
            quote = QuoteEntity(
                id = from.id,
                number = from.adnDevisInfo?.idReference.orEmpty(),
                offerCode = from.selectedOption.id,
                offerName = from.selectedOption.name,
                prices = prices,
                validityEndDate = from.validityEndDate,
                insurerName = from.selectedOption.insurerName,
                insuranceStatus = InsuranceStatusMapper.mapInsuranceStatus(from.declaration.ongoingInsuranceStatus),
                createdAt = from.creationDate.epochMillisToLocalDateTime(),
                birthPlace = BirthPlaceMapper.toBirthPlaceEntity(from.contractInfo?.birthPlace),
            ),
            guarantees = guarantees,
            houseDeclaration = houseDeclaration,
        )
    }

    /**
     * The moto declaration is built from the declaration and the quote id only. It is attached as
     * motoDeclaration and leaves the other declaration slots empty.
     */
    private fun mapGarreLix(from: GarreLixDto): QuoteFull {
        val declaration = from.declaration
        val selectedOption = from.selectedOption
        val prices = OptionPriceMapper.toPrices(selectedOption)
        val motoDeclaration =
            InsuranceDeclarationMapper.toContract(
                declaration,
                from.id,
            )
        val guarantees = GuaranteeMapper.mapQuoteGuarantees(from.id, selectedOption)
        return QuoteFull(
            quote = QuoteEntity(
                id = from.id,
                number = from.adnDevisInfo?.idReference.orEmpty(),
                offerCode = from.selectedOption.id,
                offerName = from.selectedOption.name,
                prices = prices,
                validityEndDate = from.validityEndDate,
                insurerName = from.selectedOption.insurerName,
                insuranceStatus = InsuranceStatusMapper.mapInsuranceStatus(from.declaration.ongoingInsuranceStatus),
                createdAt = from.creationDate.epochMillisToLocalDateTime(),
                birthPlace = BirthPlaceMapper.toBirthPlaceEntity(from.contractInfo?.birthPlace),
            ),
            guarantees = guarantees,
            motoDeclaration = motoDeclaration,
        )
    }

    /**
     * Unlike the other three builders, this one sets insuranceStatus and birthPlace to null and
     * never reads contractInfo or an ongoing insurance status.
     */
    private fun mapPhoneQuote(from: PhoneQuoteDto): QuoteFull {
        val declaration = from.declaration
        val selectedOption = from.selectedOption
        val prices = OptionPriceMapper.toPrices(selectedOption)
        val mobileDeclaration = PhoneDeclarationMapper.toPhoneDeclaration(
            declaration,
            from.id,
        )
        val guarantees = GuaranteeMapper.mapQuoteGuarantees(from.id, selectedOption)
        return QuoteFull(
            quote = QuoteEntity(
                id = from.id,
                number = from.adnDevisInfo?.idReference.orEmpty(),
                offerCode = from.selectedOption.id,
                offerName = from.selectedOption.name,
                prices = prices,
                validityEndDate = from.validityEndDate,
                insurerName = from.selectedOption.insurerName,
                insuranceStatus = null,
                createdAt = from.creationDate.epochMillisToLocalDateTime(),
                birthPlace = null,
            ),
            guarantees = guarantees,
            mobileDeclaration = mobileDeclaration,
        )
    }

    /**
     * The when has no else branch, so the compiler requires every subtype of QuoteResponse to be
     * handled. Adding a subtype stops this from compiling until a branch is added for it.
     */
    fun map(from: QuoteResponse): QuoteFull {
        return when (from) {
            is QuoteResponse.RenriLix -> mapRenriLix(from.value)
            is QuoteResponse.HouseQuote -> mapHouseQuote(from.value)
            is QuoteResponse.PhoneQuote -> mapPhoneQuote(from.value)
            is QuoteResponse.GarreLix -> mapGarreLix(from.value)
        }
    }
}
