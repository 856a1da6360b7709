/*
 * Converts front-office contract DTOs of four product kinds (car, house, motorbike and phone) into
 * one ContractWithDeclarationAndProofsAndGuarantees aggregate. Each public method follows the same
 * path. It maps proof files, plus prices and guarantees from the selected option, and builds a
 * product-specific declaration. It then fills a ContractEntity whose declaration id equals the
 * contract id and bundles these with only that product's declaration slot set. Every sub-mapping
 * is keyed by from.id, so child rows point back to the contract. An exception anywhere in a method
 * is logged and makes that method return null rather than propagate.
 */
package mapper

import app.proof.ProofMapper
import app.beneficiary.Beneficiary
import app.logging.Logger
import app.text2.epochMillisToLocalDate
import app.text2.epochMillisToLocalDateTime
import address.mapping.AddressMapper
import car.declaration.CarDeclarationWithDrivers
import app.housing3.HousingDeclarationWithBeneficiaries
import app.contract18.AdnState
import app.contract18.ContractEntity
import app.contract18.ContractWithDeclarationAndProofsAndGuarantees
import fr.melrovik.melrovikApi.frontOffice.models.QuaviNixDto
import fr.melrovik.melrovikApi.frontOffice.models.HouseContractDto
import fr.melrovik.melrovikApi.frontOffice.models.MotorbikeContractDto
import fr.melrovik.melrovikApi.frontOffice.models.PhoneContractDto

/**
 * Holds no state; its four methods share no data and may be called in any order.
 */
object ContractEntityMapper {
    @JvmStatic
    fun mapQuaviNix(
        from: QuaviNixDto,
        isOwner: Boolean = true,
    ): ContractWithDeclarationAndProofsAndGuarantees? {
        // The try wraps every step, so a failure in any nested mapper, the AdnState lookup or a
        // constructor yields null for this contract alone.
        return try {
            val carDeclarationDto = from.declaration
            // A null proof list is passed on as empty; the product type value and validity end
            // date go with the contract id.
            val proofs = ProofMapper.mapProofFiles(from.proofFiles ?: listOf(), from.id, from.productType.value, from.validityEndDate )
            val prices = OptionPriceMapper.toPrices(from.selectedOption)
            // The creation timestamp arrives as epoch milliseconds and is reduced to a date for
            // the declaration, while the contract entity below keeps it as a date-time.
            val carDeclaration = CarDeclarationMapper2.toContract(carDeclarationDto, from.id, from.creationDate.epochMillisToLocalDate(), from.contractInfo)

            // Both driver lists fall back to empty when either the estimation or the list itself
            // is null; each driver is tagged with the contract id.
            val accompaniedDrivers =
                from.estimation?.accompaniedDrivers?.map { driver ->
                    ObvaNixMapper.toObvaNix(from.id, driver)
                } ?: listOf()
            val telroTra =
                from.estimation?.telroTra?.map { driver ->
                    TalsaBexMapper.toEstimatedDriver(from.id, driver)
                } ?: listOf()
            val contractAddress = AddressMapper.toEntity(from.contractInfo.address)


            // The identity and contract number come from the DTO and adnContractInfo; offer code,
            // name, insurer and prices come from the selected option; dates and payment mode come
            // from contractInfo. isTerminationInitiated is true whenever any cancellation object
            // is present, whatever it contains.
            val contractEntity =
                ContractEntity(
                    contractId = from.id,
                    contractNumber = from.adnContractInfo.idReference,
                    offerCode = from.selectedOption.id,
                    offerName = from.selectedOption.name,
                    prices = prices,
                    state = from.state.value,
                    adnState = AdnState.fromLabel(from.adnContractInfo.etat),
                    isTerminationInitiated = from.cancellation != null,
                    subscriptionDate = from.subscriptionDate,
                    validationDate = from.validationDate,
                    validityEndDate = from.validityEndDate,
                    effectDate = from.contractInfo.effectDate,
                    amendmentEffectDate = from.contractInfo.amendmentEffectDate,
                    isPaidMonthly = from.contractInfo.isMonthlyDirectDebit,
                    insurerName = from.selectedOption.insurerName,
                    carDeclarationId = from.id,
                    creationDate = from.creationDate.epochMillisToLocalDateTime(),
                    subscriptionAddress = contractAddress,
                    isOwner = isOwner,
                )

            // Car contracts carry no beneficiaries
            val beneficiaries = listOf<Beneficiary>()
            // Low-mileage options are derived from the selected option and keyed by the contract
            // id.
            val quaviNixOptions = LowMileageOptionMapper.toLowMileageOption(from.id, from.selectedOption)

            val declarationWithDrivers =
                CarDeclarationWithDrivers(
                    carDeclaration = carDeclaration,
                    telroTra = telroTra,
                    accompaniedDrivers = accompaniedDrivers,
                    beneficiaries = beneficiaries,
                    quaviNixOptions = quaviNixOptions,
                )

            val guarantees = GuaranteeMapper.mapContractGuarantees(from.id, from.selectedOption)

            // Only the car declaration slot is passed; the house, motorbike and phone slots take
            // the aggregate's default values.
            ContractWithDeclarationAndProofsAndGuarantees(
                contract = contractEntity,
                carDeclarationWithDrivers = declarationWithDrivers,
                proofs = proofs,
                guarantees = guarantees,
            )
        } catch (e: Exception) {
            // Logged under this mapper's tag; the null return tells callers to skip this contract.
            Logger.logThrowable("ContractEntityMapper", e)
            null
        }
    }

    /**
     * Follows the same path as mapQuaviNix. The declaration is built from the product type,
     * options, variabilities and selected option, and the children in contractInfo become
     * beneficiaries.
     */
    @JvmStatic
    fun mapHouseContract(
        from: HouseContractDto,
        isOwner: Boolean = true,
    ): ContractWithDeclarationAndProofsAndGuarantees? {
        return try {
            val houseDeclarationDto = from.declaration
            val houseProductType = from.productType
            val options = from.options
            val proofs = ProofMapper.mapProofFiles(from.proofFiles ?: listOf(), from.id, from.productType.value, from.validityEndDate)
            val prices = OptionPriceMapper.toPrices(from.selectedOption)
            val houseDeclaration =
                HouseDeclarationMapper.toHouseDeclaration(
                    houseDeclarationDto,
                    houseProductType,
                    options,
                    from.id,
                    from.variabilities,
                    from.selectedOption,
                )

            // Children default to an empty list when absent; each is mapped with the contract id
            // and stored as the housing declaration's children.
            val beneficiaries = from.contractInfo.children?.map { child ->
                ChildMapper.toChild(from.id, child)
            } ?: listOf()
            val contractAddress = AddressMapper.toEntity(from.contractInfo.address)
            // Matches the car entity except that housingDeclarationId, not carDeclarationId,
            // carries the contract id.
            val houseContractEntity =
                ContractEntity(
                    contractId = from.id,
                    contractNumber = from.adnContractInfo.idReference,
                    offerCode = from.selectedOption.id,
                    offerName = from.selectedOption.name,
                    prices = prices,
                    state = from.state.value,
                    adnState = AdnState.fromLabel(from.adnContractInfo.etat),
                    isTerminationInitiated = from.cancellation != null,
                    subscriptionDate = from.subscriptionDate,
                    validationDate = from.validationDate,
                    validityEndDate = from.validityEndDate,
                    effectDate = from.contractInfo.effectDate,
                    amendmentEffectDate = from.contractInfo.amendmentEffectDate,
                    isPaidMonthly = from.contractInfo.isMonthlyDirectDebit,
                    insurerName = from.selectedOption.insurerName,
                    housingDeclarationId = from.id,
                    creationDate = from.creationDate.epochMillisToLocalDateTime(),
                    subscriptionAddress = contractAddress,
                    isOwner = isOwner,
                )
            val differentContractDeclarations =
                HousingDeclarationWithBeneficiaries(
                    housingDeclaration = houseDeclaration,
                    children = beneficiaries,
                )

            val guarantees = GuaranteeMapper.mapContractGuarantees(from.id, from.selectedOption)

            // Only the housing slot is filled, and it holds both the declaration and its children.
            ContractWithDeclarationAndProofsAndGuarantees(
                contract = houseContractEntity,
                housingDeclarationWithBeneficiaries = differentContractDeclarations,
                proofs = proofs,
                guarantees = guarantees,
            )
        } catch (e: Exception) {
            // Failure handling matches the car variant: log, then return null.
            Logger.logThrowable("ContractEntityMapper", e)
            null
        }
    }

    /**
     * The declaration needs only its DTO and the contract id; no drivers, beneficiaries or options
     * are mapped.
     */
    @JvmStatic
    fun mapMotorbikeContract(
        from: MotorbikeContractDto,
        isOwner: Boolean = true,
    ): ContractWithDeclarationAndProofsAndGuarantees? {
        return try {
            val motorbikeDeclarationDto = from.declaration
            val proofs = ProofMapper.mapProofFiles(from.proofFiles ?: listOf(), from.id, from.productType.value, from.validityEndDate)
            val prices = OptionPriceMapper.toPrices(from.selectedOption)
            val motorbikeDeclaration = InsuranceDeclarationMapper.toContract(motorbikeDeclarationDto, from.id)
            val contractAddress = AddressMapper.toEntity(from.contractInfo.address)

            // motorbikeDeclarationId links the entity to the declaration built with the same
            // contract id.
            val contractEntity =
                ContractEntity(
                    contractId = from.id,
                    contractNumber = from.adnContractInfo.idReference,
                    offerCode = from.selectedOption.id,
                    offerName = from.selectedOption.name,
                    prices = prices,
                    state = from.state.value,
                    adnState = AdnState.fromLabel(from.adnContractInfo.etat),
                    isTerminationInitiated = from.cancellation != null,
                    subscriptionDate = from.subscriptionDate,
                    validationDate = from.validationDate,
                    validityEndDate = from.validityEndDate,
                    effectDate = from.contractInfo.effectDate,
                    amendmentEffectDate = from.contractInfo.amendmentEffectDate,
                    isPaidMonthly = from.contractInfo.isMonthlyDirectDebit,
                    insurerName = from.selectedOption.insurerName,
                    motorbikeDeclarationId = from.id,
                    creationDate = from.creationDate.epochMillisToLocalDateTime(),
                    subscriptionAddress = contractAddress,
                    isOwner = isOwner,
                )

            val guarantees = GuaranteeMapper.mapContractGuarantees(from.id, from.selectedOption)

            // The declaration goes in the motoDeclaration slot; the other declaration slots are
            // left at their defaults.
            ContractWithDeclarationAndProofsAndGuarantees(
                contract = contractEntity,
                motoDeclaration = motorbikeDeclaration,
                proofs = proofs,
                guarantees = guarantees,
            )
        } catch (e: Exception) {
            Logger.logThrowable("ContractEntityMapper", e)
            null
        }
    }

    /**
     * Follows the motorbike variant, with the declaration built by PhoneDeclarationMapper; the
     * address is mapped inline in the entity.
     */
    @JvmStatic
    fun mapPhoneContract(
        from: PhoneContractDto,
        isOwner: Boolean = true,
    ): ContractWithDeclarationAndProofsAndGuarantees? {
        return try {
            val phoneDeclarationDto = from.declaration
            val proofs = ProofMapper.mapProofFiles(from.proofFiles ?: listOf(), from.id, from.productType.value, from.validityEndDate)
            val prices = OptionPriceMapper.toPrices(from.selectedOption)
            val mobileDeclaration = PhoneDeclarationMapper.toPhoneDeclaration(phoneDeclarationDto, from.id)

            // validationDate is always null for phone contracts, whereas the other three variants
            // copy it from the DTO.
            val contractEntity =
                ContractEntity(
                    contractId = from.id,
                    contractNumber = from.adnContractInfo.idReference,
                    offerCode = from.selectedOption.id,
                    offerName = from.selectedOption.name,
                    prices = prices,
                    state = from.state.value,
                    adnState = AdnState.fromLabel(from.adnContractInfo.etat),
                    isTerminationInitiated = from.cancellation != null,
                    subscriptionDate = from.subscriptionDate,
                    validationDate = null,
                    validityEndDate = from.validityEndDate,
                    effectDate = from.contractInfo.effectDate,
                    amendmentEffectDate = from.contractInfo.amendmentEffectDate,
                    isPaidMonthly = from.contractInfo.isMonthlyDirectDebit,
                    insurerName = from.selectedOption.insurerName,
                    mobileDeclarationId = from.id,
                    creationDate = from.creationDate.epochMillisToLocalDateTime(),
                    subscriptionAddress = AddressMapper.toEntity(from.contractInfo.address),
                    isOwner = isOwner,
                )

            val guarantees = GuaranteeMapper.mapContractGuarantees(from.id, from.selectedOption)

            // Only the mobileDeclaration slot is set.
            ContractWithDeclarationAndProofsAndGuarantees(
                contract = contractEntity,
                mobileDeclaration = mobileDeclaration,
                proofs = proofs,
                guarantees = guarantees,
            )
        } catch (e: Exception) {
            // A failure is logged and the phone contract is returned as null, as in the other
            // variants.
            Logger.logThrowable("ContractEntityMapper", e)
            null
        }
    }
}
