/*
 * Turns contracts that carry car, housing, motorbike or mobile declaration data into
 * ContractViewState rows for display, and gives offer labels for single contracts.
 * buildContractItems is the entry point. For each contract it derives three proof flags from id
 * lists and picks a builder based on which declaration is present. Each builder combines a status
 * from ContractStatusMapper, type details from DeclarationMapper, an offer label and a member
 * list. Labels are read from Android string resources through the held Context, and getOfferLabel
 * and getOfferCodeLabel also serve getContractLabel.
 */
package app.contract.presentation

import android.content.Context
import car.declaration.CarDeclarationWithDrivers
import app.contract18.ContractEntity
import app.contract18.ContractWithDeclaration
import app.contract9.ContractViewState
import app.housing3.HousingDeclarationWithBeneficiaries
import app.mobile.entity.MobileDeclarationEntity
import app.motorbike.MotorbikeDeclarationEntity
import fr.melrovik.app.R.string
import fr.melrovik.app.data.source.profile.FirstLeoUser

/**
 * Holds only the Context used to resolve string resources and keeps no other state, so one
 * instance can build lists repeatedly.
 */
class ContractListBuilder(
    private val context: Context
) {

    /**
     * Label used for every mobile contract, whatever its offer code is.
     */
    private fun getDefaultLabel(): String {
        return context.getString(string.contract_type_default_label)
    }

    /**
     * The offer name here comes from the offer code alone through getOfferCodeLabel, so the
     * contract's own offerName is ignored for car contracts.
     */
    private fun buildCarItem(
        subscriber: FirstLeoUser?,
        contract: ContractEntity,
        carDeclarationWithDrivers: CarDeclarationWithDrivers,
        hasMissingMandatoryProof: Boolean,
        hasPendingMandatoryProof: Boolean,
        hasTemporaryValidatedProof: Boolean
    ): ContractViewState {
        return ContractViewState(
            id = contract.contractId,
            status = ContractStatusMapper.resolveStatus(
                contract,
                hasMissingMandatoryProof,
                hasPendingMandatoryProof,
                hasTemporaryValidatedProof
            ),
            type = DeclarationMapper.mapCarDeclaration(carDeclarationWithDrivers),
            offerName = getOfferCodeLabel(contract.offerCode),
            members = if (!contract.isOwner) {
                // A contract whose isOwner is false shows no members at all, not even the
                // subscriber.
                emptyList()
            } else {
                // The owner's list starts with the subscriber's first name, or an empty string
                // when the subscriber or the name is null, then every telroTra entry, then every
                // accompanied driver. For example, subscriber Ana, one telroTra Ben and one
                // accompanied driver Cy give [Ana, Ben, Cy].
                listOf(subscriber?.firstname.orEmpty()) +
                        carDeclarationWithDrivers.telroTra.map { it.firstName } +
                        carDeclarationWithDrivers.accompaniedDrivers.map { it.firstName }
            }
        )
    }

    /**
     * Unlike car and motorbike items, the offer name goes through getOfferLabel, so it is the
     * contract's own offerName or a furnished/unfurnished label depending on the code.
     */
    private fun buildHousingItem(
        subscriber: FirstLeoUser?,
        contract: ContractEntity,
        housingDeclarationWithBeneficiaries: HousingDeclarationWithBeneficiaries,
        hasMissingMandatoryProof: Boolean,
        hasPendingMandatoryProof: Boolean,
        hasTemporaryValidatedProof: Boolean
    ): ContractViewState {
        // The caller must pass a wrapper whose housingDeclaration is non-null; buildContractItems
        // checks this before choosing this builder.
        return housingDeclarationWithBeneficiaries.housingDeclaration.let { housingDeclaration ->
            ContractViewState(
                id = contract.contractId,
                status = ContractStatusMapper.resolveStatus(
                    contract,
                    hasMissingMandatoryProof,
                    hasPendingMandatoryProof,
                    hasTemporaryValidatedProof
                ),
                type = DeclarationMapper.mapHousingDeclaration(housingDeclaration),
                offerName = getOfferLabel(
                    contract.offerCode,
                    contract.offerName,
                    housingDeclaration.type.isFurnished
                ),
                members = if (!contract.isOwner) {
                    emptyList()
                } else {
                    // Members are the subscriber's first name, empty if missing, followed by each
                    // child's first name in order.
                    listOf(subscriber?.firstname.orEmpty()) +
                            housingDeclarationWithBeneficiaries.children.map { it.firstName }
                }
            )
        }
    }

    /**
     * Mobile items differ in two ways: offerName is always the default label, and members always
     * holds exactly the subscriber's first name, whatever isOwner says.
     */
    private fun buildMobileItem(
        subscriber: FirstLeoUser?,
        contract: ContractEntity,
        mobileDeclaration: MobileDeclarationEntity,
        hasMissingMandatoryProof: Boolean,
        hasPendingMandatoryProof: Boolean,
        hasTemporaryValidatedProof: Boolean
    ): ContractViewState {
        return ContractViewState(
            id = contract.contractId,
            status = ContractStatusMapper.resolveStatus(
                contract,
                hasMissingMandatoryProof,
                hasPendingMandatoryProof,
                hasTemporaryValidatedProof
            ),
            type = DeclarationMapper.mapMobileDeclaration(mobileDeclaration),
            offerName = getDefaultLabel(),
            members = listOf(subscriber?.firstname.orEmpty())
        )
    }

    /**
     * Same shape as the car item, but an owner's member list holds only the subscriber's name,
     * because no drivers are read from the motorbike declaration.
     */
    private fun buildMotoItem(
        subscriber: FirstLeoUser?,
        contract: ContractEntity,
        motoDeclaration: MotorbikeDeclarationEntity,
        hasMissingMandatoryProof: Boolean,
        hasPendingMandatoryProof: Boolean,
        hasTemporaryValidatedProof: Boolean
    ): ContractViewState {
        return ContractViewState(
            id = contract.contractId,
            status = ContractStatusMapper.resolveStatus(
                contract,
                hasMissingMandatoryProof,
                hasPendingMandatoryProof,
                hasTemporaryValidatedProof
            ),
            type = DeclarationMapper.mapMotoDeclaration(motoDeclaration),
            offerName = getOfferCodeLabel(contract.offerCode),
            members = if (!contract.isOwner) {
                emptyList()
            } else {
                listOf(subscriber?.firstname.orEmpty())
            }
        )
    }

    /**
     * F1 to F3 and F5 to F8 pass offerName through unchanged, F4 depends on isFurnished, F9 has a
     * fixed resource label and any other code gets the fallback label.
     */
    fun getOfferLabel(
        offerCode: String,
        offerName: String,
        isFurnished: Boolean?
    ): String {
        return when (offerCode) {
            "F1" -> offerName
            "F2" -> offerName
            "F3" -> offerName
            "F4" -> if (isFurnished == true) {
                // Only an explicit true counts as furnished, so F4 with isFurnished null or false
                // yields the unfurnished label.
                context.getString(string.contract_type_housing_furnished_label)
            } else {
                context.getString(string.contract_type_housing_unfurnished_label)
            }

            "F5" -> offerName
            "F6" -> offerName
            "F7" -> offerName
            "F8" -> offerName
            "F9" -> context.getString(string.contract_type_offer_f9_label)
            else -> context.getString(string.contract_type_fallback_label)
        }
    }

    /**
     * Uses the same car, housing, motorbike, mobile precedence as buildContractItems and returns
     * null when no declaration is present.
     */
    fun getContractLabel(contract: ContractWithDeclaration): String? {
        return when {
            contract.carDeclarationWithDrivers != null -> {
                getOfferCodeLabel(contract.contract.offerCode)
            }

            // This branch only needs the wrapper to be non-null. A missing housingDeclaration or
            // type passes null as isFurnished, which changes the result only for code F4, where it
            // gives the unfurnished label.
            contract.housingDeclarationWithBeneficiaries != null -> {
                getOfferLabel(
                    contract.contract.offerCode,
                    contract.contract.offerName,
                    contract.housingDeclarationWithBeneficiaries?.housingDeclaration?.type?.isFurnished
                )
            }

            contract.motoDeclaration != null -> {
                getOfferCodeLabel(contract.contract.offerCode)
            }

            contract.mobileDeclaration != null -> getDefaultLabel()
            else -> null
        }
    }

    /**
     * F2 and F4 share one label, and any code other than F1 to F4 gets the fallback label. So F4
     * reads as the second auto label here but as a furnished/unfurnished label in getOfferLabel.
     */
    fun getOfferCodeLabel(offerCode: String): String {
        return when (offerCode) {
            "F1" -> context.getString(string.contract_type_auto_1_label)
            "F2", "F4" -> context.getString(string.contract_type_auto_2_label)
            "F3" -> context.getString(string.contract_type_auto_3_label)
            else -> context.getString(string.contract_type_fallback_label)
        }
    }

    /**
     * Output keeps the input order, minus contracts without a usable declaration. The three id
     * lists may overlap; a contract id found in several of them gets its status from
     * ContractStatusMapper's precedence.
     */
    fun buildContractItems(
        subscriber: FirstLeoUser?,
        contracts: List<ContractWithDeclaration>,
        contractsIdsWithMissingMandatoryProof: List<String>,
        contractsIdsWithPendingMandatoryProof: List<String>,
        contractsIdsWithTemporaryValidatedProof: List<String>
    ): List<ContractViewState> {
        return contracts.mapNotNull {
            with(it) {
                val contract = contract
                // Each flag is a linear contains check on its id list, so the cost grows with the
                // number of contracts times the list sizes; duplicate ids in a list have no
                // effect.
                val hasMissingMandatoryProof =
                    contractsIdsWithMissingMandatoryProof.contains(contract.contractId)

                val hasPendingMandatoryProof =
                    contractsIdsWithPendingMandatoryProof.contains(contract.contractId)

                val hasTemporaryValidatedProof =
                    contractsIdsWithTemporaryValidatedProof.contains(contract.contractId)

                // Branch order sets precedence: a contract carrying both car and housing data
                // becomes only a car item. When none matches, null is returned and mapNotNull
                // drops that contract from the result.
                when {
                    carDeclarationWithDrivers != null -> {
                        buildCarItem(
                            subscriber,
                            contract,
                            carDeclarationWithDrivers,
                            hasMissingMandatoryProof,
                            hasPendingMandatoryProof,
                            hasTemporaryValidatedProof
                        )
                    }

                    // The nested housingDeclaration must be non-null, not just its wrapper,
                    // because buildHousingItem reads it unconditionally.
                    housingDeclarationWithBeneficiaries?.housingDeclaration != null -> {
                        buildHousingItem(
                            subscriber,
                            contract,
                            housingDeclarationWithBeneficiaries,
                            hasMissingMandatoryProof,
                            hasPendingMandatoryProof,
                            hasTemporaryValidatedProof
                        )
                    }

                    motoDeclaration != null -> {
                        buildMotoItem(
                            subscriber,
                            contract,
                            motoDeclaration,
                            hasMissingMandatoryProof,
                            hasPendingMandatoryProof,
                            hasTemporaryValidatedProof
                        )
                    }

                    mobileDeclaration != null -> {
                        buildMobileItem(
                            subscriber,
                            contract,
                            mobileDeclaration,
                            hasMissingMandatoryProof,
                            hasPendingMandatoryProof,
                            hasTemporaryValidatedProof
                        )
                    }

                    else -> null
                }
            }
        }
    }
}
