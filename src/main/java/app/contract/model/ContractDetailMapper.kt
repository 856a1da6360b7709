/*
 * Turns one contract and its declaration (car, housing, motorbike or mobile), together with its
 * proof state, service availabilities and subscriber, into the view data of the contract detail
 * screen. mapToContractDetail picks a branch from the first non-null declaration, in that order.
 * It then builds a state banner, a header card, the member list, badge options, service actions
 * and termination actions with the private builders. Every header card uses getContractNumberLabel
 * and resolveDocumentState, and both the banner and the header status read adnState and
 * isTerminationInitiated. All labels come from the injected Android Resources.
 */
package app.contract.model

import android.content.res.Resources
import UZ.ContractProofsState
import app.contract.proof.toContractType
import app.contract9.ContractStatus
import app.contract18.AdnState
import app.contract18.ContractEntity
import app.contract18.ContractWithDeclaration
import app.contract18.isTerminatedOrCancelled
import app.housing3.HousingDeclarationEntity
import app.contract9.HousingKind
import app.mobile.entity.MobileDeclarationEntity
import app.motorbike.MotorbikeDeclarationEntity
import app.text2.epochMillisToLocalDateTime
import app.text2.formatDateLong
import app.text2.parseIsoDateTimeOrNull
import app.theme.AppColors
import car.declaration.CarDeclarationWithDrivers
import contract.management.ContractActionRules
import fr.melrovik.app.commons.contract.ContractType
import fr.melrovik.app.data.source.profile.FirstLeoUser
import java.time.LocalDateTime
import serviceavailability.AvailabilityStatus
import serviceavailability.ServiceAvailabilityEntity as ServiceAvailability
import serviceavailability.ServiceKey
import serviceavailability.containsAnyStatus
import serviceavailability.hasAvailableService
import serviceavailability.statusesByServiceKey
import fr.melrovik.app.R

/**
 * The only state is the Resources instance. Results depend on the arguments, on string resources
 * and, for the banner dates, on the current clock.
 */
class ContractDetailMapper(private val resources: Resources) {
    /**
     * Offer label for housing headers. Codes F1–F3 and F5–F8 show the contract's own offerName, F4
     * chooses a furnished or unfurnished string, F9 shows a fixed string, and every other code
     * gets the default offer name.
     */
    private fun getHouseTypeLabel(
        contract: ContractEntity,
        houseDeclaration: HousingDeclarationEntity
    ) = when {
        contract.offerCode == "F1" ->
            contract.offerName
        contract.offerCode == "F2" ->
            contract.offerName
        contract.offerCode == "F3" ->
            contract.offerName
        contract.offerCode == "F4" -> {
            // Comparing with `== true` makes a null isFurnished count as unfurnished, so F4 with
            // an unknown furnishing shows the unfurnished label.
            if (houseDeclaration.type.isFurnished == true) {
                resources.getString(R.string.home_cover_f4_furnished)
            } else {
                resources.getString(R.string.home_cover_f4_unfurnished)
            }
        }
        contract.offerCode == "F5" ->
            contract.offerName
        contract.offerCode == "F6" ->
            contract.offerName
        contract.offerCode == "F7" ->
            contract.offerName
        contract.offerCode == "F8" ->
            contract.offerName
        contract.offerCode == "F9" -> {
            resources.getString(R.string.home_cover_f9)
        }
        else -> {
            // Any code outside F1–F9 lands here, including a null offerCode, because every branch
            // above compares against a literal string.
            resources.getString(R.string.default_offer_name)
        }
    }

    /**
     * Label of the contract type for its offer code; other codes get the default offer name.
     */
    private fun getContractTypeLabel(contract: ContractEntity): String {
        // Used by the car and motorbike headers. Housing headers use getHouseTypeLabel instead,
        // and mobile headers use a fixed mobile string.
        return resources.getString(
            when (contract.offerCode) {
                "F1" -> R.string.home_cover_f1
                "F2" -> R.string.home_cover_f2
                "F3" -> R.string.home_cover_f3
                "F4" -> R.string.home_cover_f2
                else -> R.string.default_offer_name
            }
        )
    }

    /**
     * Fills the contract number into the localized number template. Every header card uses this so
     * they all show the number the same way.
     */
    private fun getContractNumberLabel(contract: ContractWithDeclaration) =
        resources.getString(R.string.contract_label_number, contract.contract.contractNumber)

    /**
     * Returns a one-element list holding NoOption only when the contract is neither terminated nor
     * cancelled and ContractActionRules reports an available action for this contract type.
     * Otherwise it returns an empty list. The car branch appends its Mileage option after this
     * result.
     */
    private fun buildContractBadges(
        isContractInterrupted: Boolean,
        contractType: ContractType,
        servicesAvailabilities: List<ServiceAvailability>
    ): List<ContractDetailOption> {
        // The interruption check comes first, so ContractActionRules is not consulted for
        // terminated or cancelled contracts.
        return if (!isContractInterrupted && ContractActionRules.hasAvailableActions(
                contractType,
                servicesAvailabilities
            )
        ) {
            listOf(ContractDetailOption.NoOption)
        } else {
            emptyList()
        }
    }

    /**
     * Builds the detail actions in a fixed display order. listOfNotNull drops each optional entry
     * whose service key has no available service, and ShowDocuments is appended unconditionally.
     * Example: if only WarrantiesView is available, the result is [Warranties, ShowDocuments].
     */
    private fun buildServiceActions(
        contractProofsState: ContractProofsState,
        servicesAvailabilities: List<ServiceAvailability>
    ) = listOfNotNull(
        ContractDetailAction.PaymentMethods.takeIf {
            // PaymentMethods and ShowPaymentSchedule both check the PaymentMethod key, so they
            // appear or disappear together.
            servicesAvailabilities.hasAvailableService(ServiceKey.PaymentMethod)
        },
        ContractDetailAction.ShowProofs(
            hasMissing = contractProofsState.hasMissingMandatoryProof
        ).takeIf {
            // The proof action already carries hasMissingMandatoryProof from the proof state, but
            // it is kept only when ConformityUpload is available.
            servicesAvailabilities.hasAvailableService(ServiceKey.ConformityUpload)
        },
        ContractDetailAction.Warranties.takeIf {
            servicesAvailabilities.hasAvailableService(ServiceKey.WarrantiesView)
        },
        ContractDetailAction.ShowPaymentSchedule.takeIf {
            servicesAvailabilities.hasAvailableService(ServiceKey.PaymentMethod)
        },
        ContractDetailAction.ShowDocuments
    )

    /**
     * Yields at most one Terminate action. It is present when the statuses recorded under the
     * EvdaVo key include Available or ExclusionTerminationPending.
     */
    private fun buildTerminationBlocks(
        servicesAvailabilities: List<ServiceAvailability>
    ): List<ContractBottomAction> = listOfNotNull(
        ContractBottomAction.Terminate().takeIf {
            servicesAvailabilities.statusesByServiceKey(ServiceKey.EvdaVo).containsAnyStatus(
                AvailabilityStatus.Available,
                AvailabilityStatus.ExclusionTerminationPending
            )
        }
    )

    /**
     * Header card for car contracts. Everything comes from the car declaration except the offer
     * label, the number and the document status, which come from the contract.
     */
    private fun buildVehicleCard(
        contract: ContractWithDeclaration,
        carDeclarationWithDrivers: CarDeclarationWithDrivers,
        contractProofsState: ContractProofsState
    ): ContractHeaderViewData {
        // vehicle is nullable, and the safe calls below handle it: a missing vehicle or technical
        // specification gives an empty title through orEmpty, and the description becomes null.
        val vehicle = carDeclarationWithDrivers.carDeclaration.vehicle
        return ContractHeaderViewData(
            productIcon = R.drawable.ic_vehicle_car_new,
            title = vehicle?.technicalSpecification?.let { "${it.make} ${it.model}" }.orEmpty(),
            offer = getContractTypeLabel(contract.contract),
            offerAdditionalInfo =
            carDeclarationWithDrivers.quaviNixOptions?.takeIf { it.isLowMileageActivated }
                ?.let {
                    // This mileage label appears only when quaviNixOptions exists and
                    // isLowMileageActivated is true; otherwise offerAdditionalInfo stays null. The
                    // same condition gates the Mileage option in mapToContractDetail.
                    resources.getString(R.string.mileage_label)
                },
            number = getContractNumberLabel(contract),
            description = vehicle?.licensePlate,
            isDimmed = contract.contract.adnState.isKnownState(),
                    status = resolveDocumentState(
                contract = contract.contract,
                contractProofsState = contractProofsState
            )
        )
    }

    /**
     * Header card for housing contracts. The icon and title come from the housing kind, the offer
     * label from getHouseTypeLabel, and the description from the declared location.
     */
    private fun buildHomeCard(
        contract: ContractWithDeclaration,
        houseDeclaration: HousingDeclarationEntity,
        contractProofsState: ContractProofsState
    ): ContractHeaderViewData {
        // The first matching branch wins, so Student gets the student icon whatever the offer
        // code. F4 gets the small house or small apartment icon, other codes get the regular ones,
        // and a null kind falls back to the house roof icon.
        val offerIcon = houseDeclaration.type.type.let {
            when {
                it == HousingKind.Student -> {
                    R.drawable.ic_home_student
                }
                contract.contract.offerCode == "F4" &&
                        it == HousingKind.House -> {
                    R.drawable.ic_home_small_house_roof
                }
                contract.contract.offerCode == "F4" &&
                        it == HousingKind.Apartment -> {
                    R.drawable.ic_home_small_apart
                }
                contract.contract.offerCode != "F4" &&
                        it == HousingKind.House -> {
                    R.drawable.ic_home_house_roof
                }
                contract.contract.offerCode != "F4" &&
                        it == HousingKind.Apartment -> {
                    R.drawable.ic_home_apart
                }
                else -> {
                    R.drawable.ic_home_house_roof
                }
            }
        }

        // This when has no else branch, so a new HousingKind value will not compile until it gets
        // a title here. A null kind gives an empty title.
        val title =
            when (houseDeclaration.type.type) {
                HousingKind.Student -> {
                    resources.getString(R.string.student_housing)
                }
                HousingKind.House -> {
                    // roomsCount fills the house and apartment templates, for example a three-room
                    // apartment formatted through apartment_room_count.
                    resources.getString(R.string.home_room_count, houseDeclaration.roomsCount)
                }
                HousingKind.Apartment -> {
                    resources.getString(R.string.apartment_room_count, houseDeclaration.roomsCount)
                }
                null -> ""
            }

        // The description joins town and zip code with a single space. Housing cards have no
        // additional offer info.
        return ContractHeaderViewData(
            productIcon = offerIcon,
            title = title,
            offer = getHouseTypeLabel(contract.contract, houseDeclaration),
            offerAdditionalInfo = null,
            number = getContractNumberLabel(contract),
            description = with(houseDeclaration.location) {
                "$town $zipCode"
            },
            isDimmed = contract.contract.adnState.isKnownState(),
                    status = resolveDocumentState(
                contract = contract.contract,
                contractProofsState = contractProofsState
            )
        )
    }

    /**
     * Header card for motorbike contracts. It reads brand, model and licence plate without null
     * checks, so those declaration parts must be present.
     */
    private fun buildMotoCard(
        contract: ContractWithDeclaration,
        motoDeclaration: MotorbikeDeclarationEntity,
        contractProofsState: ContractProofsState
    ): ContractHeaderViewData {
        return ContractHeaderViewData(
            productIcon = R.drawable.ic_vehicle_moto,
            title = with(motoDeclaration.vehicle.technicalSpecification) { "$brand $model" },
            offer = getContractTypeLabel(contract.contract),
            offerAdditionalInfo = null,
            number = getContractNumberLabel(contract),
            description = motoDeclaration.vehicle.licensePlate,
            isDimmed = contract.contract.adnState.isKnownState(),
            status = resolveDocumentState(
                contract = contract.contract,
                contractProofsState = contractProofsState
            )
        )
    }

    /**
     * Header card for mobile contracts. The title is the declared model, the offer is a fixed
     * mobile string and there is no description.
     */
    private fun buildMobileCard(
        contract: ContractWithDeclaration,
        mobileDeclaration: MobileDeclarationEntity,
        contractProofsState: ContractProofsState
    ): ContractHeaderViewData {
        return ContractHeaderViewData(
            productIcon = R.drawable.ic_mobile_new,
            title = mobileDeclaration.model,
            offer = resources.getString(R.string.contract_type_mobile),
            offerAdditionalInfo = null,
            number = getContractNumberLabel(contract),
            description = null,
            isDimmed = contract.contract.adnState.isKnownState(),
            status = resolveDocumentState(
                contract = contract.contract,
                contractProofsState = contractProofsState
            )
        )
    }

    /**
     * Chooses the banner for the top of the screen, or null when none applies. Branches are tried
     * in order and the first match wins. The five ended adnStates share one pair of colours,
     * PreState and initiated termination share a second, and the two date warnings share a third.
     * For example, a suspended contract whose termination was initiated shows only the suspended
     * banner.
     */
    private fun toContractStatus(
        contractWithDeclaration: ContractWithDeclaration
    ): ContractStateBannerViewData? {
        val adnState = contractWithDeclaration.contract.adnState
        val isTerminationInitiated = contractWithDeclaration.contract.isTerminationInitiated
        // When amendmentEffectDate is null the parse is skipped, amendmentDateTime stays null, and
        // the amendment banner cannot match.
        val amendmentDateTime = contractWithDeclaration.contract.amendmentEffectDate?.let {
            it.parseIsoDateTimeOrNull()
        }

        // effectDate holds epoch milliseconds and is turned into a LocalDateTime so it can be
        // compared with LocalDateTime.now() and passed to hasDifferentEffectDate.
        val effectDateTime = contractWithDeclaration.contract.effectDate
            ?.epochMillisToLocalDateTime()

        return when {
            adnState == AdnState.NullityState -> {
                ContractStateBannerViewData(
                    text = resources.getString(R.string.contract_status_isNullity),
                    backgroundColor = AppColors.palette18,
                    textColor = AppColors.palette14
                )
            }
            adnState == AdnState.AnnulledState -> {
                ContractStateBannerViewData(
                    text = resources.getString(R.string.contract_status_isCancelled),
                    backgroundColor = AppColors.palette18,
                    textColor = AppColors.palette14
                )
            }
            adnState == AdnState.WithoutEffectState -> {
                ContractStateBannerViewData(
                    text = resources.getString(R.string.contract_status_isWithoutEffect),
                    backgroundColor = AppColors.palette18,
                    textColor = AppColors.palette14
                )
            }
            adnState == AdnState.SuspendedState -> {
                ContractStateBannerViewData(
                    text = resources.getString(R.string.contract_status_isSuspended),
                    backgroundColor = AppColors.palette18,
                    textColor = AppColors.palette14
                )
            }
            adnState == AdnState.TerminatedState -> {
                ContractStateBannerViewData(
                    text = resources.getString(R.string.contract_status_isTerminated),
                    backgroundColor = AppColors.palette18,
                    textColor = AppColors.palette14
                )
            }
            // PreState is checked before initiated termination, so a contract still being created
            // shows the creation-pending text even if termination is flagged.
            adnState == AdnState.PreState -> {
                ContractStateBannerViewData(
                    text = resources.getString(R.string.contract_creation_pending),
                    backgroundColor = AppColors.palette28,
                    textColor = AppColors.palette26
                )
            }
            // This is reached only when adnState is none of the six states above.
            isTerminationInitiated -> {
                ContractStateBannerViewData(
                    text = resources.getString(R.string.contract_status_termination_initiated),
                    backgroundColor = AppColors.palette28,
                    textColor = AppColors.palette26
                )
            }
            // A future effect date takes priority over an amendment. If the effect date is
            // tomorrow and an amendment also exists, the pending banner shows the effect date and
            // the amendment warning is not shown.
            effectDateTime != null && effectDateTime > LocalDateTime.now() -> {
                ContractStateBannerViewData(
                    text = resources.getString(
                        R.string.contract_pending_pending, effectDateTime.formatDateLong()
                    ),
                    backgroundColor = AppColors.palette25,
                    textColor = AppColors.palette21
                )
            }
            // Reached only when the effect date is null or not in the future.
            // hasDifferentEffectDate also returns false for a null effect date, so this banner
            // needs both dates.
            amendmentDateTime != null && hasDifferentEffectDate(
                amendmentDateTime, effectDateTime
            ) -> {
                ContractStateBannerViewData(
                    text = resources.getString(R.string.warning_date_effet_change,
                        amendmentDateTime.formatDateLong()),
                    backgroundColor = AppColors.palette25,
                    textColor = AppColors.palette21
                )
            }
            else -> null
        }
    }

    /**
     * Compare the new contract.amendmentEffectDate with the original contract.effectDate.
     *
     * @return true if the amendment date is in the future and falls on another day or month
     */
    private fun hasDifferentEffectDate(
        amendmentLocalDateTime: LocalDateTime,
        contractOriginalEffectDate: LocalDateTime?
    ): Boolean {
        // Without an original effect date there is nothing to compare against, so no change is
        // reported.
        if (contractOriginalEffectDate == null) return false
        // An amendment at or before the current moment is treated as no change, so past amendments
        // never raise the warning.
        if (amendmentLocalDateTime <= LocalDateTime.now()) return false
        // Only day of month and month are compared; year and time are ignored. An amendment on 10
        // March of a later year against an effect date of 10 March returns false, while 11 March
        // against 10 March returns true.
        return amendmentLocalDateTime.toLocalDate().dayOfMonth != contractOriginalEffectDate.dayOfMonth ||
                amendmentLocalDateTime.toLocalDate().month != contractOriginalEffectDate.month
    }

    /**
     * Entry point for the detail screen. It throws IllegalStateException when the contract carries
     * none of the four declarations. Each branch calls toContractStatus and buildServiceActions
     * with the same inputs and differs only in its header card, member list and extra options.
     */
    fun mapToContractDetail(
        subscriber: FirstLeoUser?,
        contract: ContractWithDeclaration,
        contractProofsState: ContractProofsState,
        servicesAvailabilities: List<ServiceAvailability>,
    ): ContractDetailViewData {
        val carDaclarationWithDrivers = contract.carDeclarationWithDrivers
        val houseDeclaration = contract.housingDeclarationWithBeneficiaries
        val motoDeclaration = contract.motoDeclaration
        val mobileDeclaration = contract.mobileDeclaration
        // A missing subscriber or first name becomes an empty string, and that string is still
        // placed first in the member list.
        val userFirstName = subscriber?.firstname ?: ""
        val isOwner = contract.contract.isOwner

        // If a contract carries several declarations, the first non-null one in the order car,
        // housing, motorbike, mobile decides the screen.
        return when {
            carDaclarationWithDrivers != null -> {
                // The Mileage option uses maxAnnualKilometers converted to Int and is appended
                // after the badges only when isLowMileageActivated is true. A null maximum or a
                // missing quaviNixOptions adds nothing.
                val detailOptions = buildContractBadges(
                    isContractInterrupted = contract.contract.isTerminatedOrCancelled(),
                    contractType = contract.toContractType(),
                    servicesAvailabilities = servicesAvailabilities
                ) + listOfNotNull(
                    carDaclarationWithDrivers.carDeclaration.maxAnnualKilometers?.toInt()?.let {
                        ContractDetailOption.Mileage(it)
                    }?.takeIf {
                        carDaclarationWithDrivers.quaviNixOptions?.isLowMileageActivated == true
                    }
                )

                ContractDetailViewData(
                    stateBannerViewData = toContractStatus(contract),
                    headerViewData = buildVehicleCard(
                        contract = contract,
                        carDeclarationWithDrivers = carDaclarationWithDrivers,
                        contractProofsState = contractProofsState
                    ),
                    membersViewData = if (isOwner) {
                        // Members are the owner's first name, then each telroTra first name, then
                        // each accompanied driver's first name. Editing needs isKnownState() to be
                        // false on adnState and ContractActionRules to allow the drivers list.
                        ContractMembersViewData(
                            listOf(userFirstName) +
                                    carDaclarationWithDrivers.telroTra.map { it.firstName } +
                                    carDaclarationWithDrivers.accompaniedDrivers.map { it.firstName },
                            canModify = !contract.contract.adnState.isKnownState() &&
                                    ContractActionRules.isDriversListAllowed(servicesAvailabilities)
                        )
                    } else {
                        // Non-owners get no members section at all, not an empty list.
                        null
                    },
                    detailOptions = detailOptions,
                    detailActions = buildServiceActions(
                        contractProofsState = contractProofsState,
                        servicesAvailabilities = servicesAvailabilities
                    ),
                    bottomActions = buildTerminationBlocks(servicesAvailabilities)
                )
            }

            houseDeclaration != null -> {
                val detailOptions = buildContractBadges(
                    isContractInterrupted = contract.contract.isTerminatedOrCancelled(),
                    contractType = contract.toContractType(),
                    servicesAvailabilities = servicesAvailabilities
                )

                ContractDetailViewData(
                    stateBannerViewData = toContractStatus(contract),
                    headerViewData = buildHomeCard(
                        contract = contract,
                        houseDeclaration = houseDeclaration.housingDeclaration,
                        contractProofsState = contractProofsState
                    ),
                    membersViewData = if (isOwner) {
                        // Housing members are the owner followed by the declared children. Editing
                        // uses the beneficiaries rule instead of the drivers rule.
                        ContractMembersViewData(
                            listOf(userFirstName) + houseDeclaration.children.map { it.firstName },
                            canModify = !contract.contract.adnState.isKnownState() &&
                                    ContractActionRules.isBeneficiariesAllowed(servicesAvailabilities)
                        )
                    } else {
                        null
                    },
                    detailOptions = detailOptions,
                    detailActions = buildServiceActions(
                        contractProofsState = contractProofsState,
                        servicesAvailabilities = servicesAvailabilities
                    ),
                    bottomActions = buildTerminationBlocks(servicesAvailabilities)
                )
            }

            motoDeclaration != null -> {
                val detailOptions = buildContractBadges(
                    isContractInterrupted = contract.contract.isTerminatedOrCancelled(),
                    contractType = contract.toContractType(),
                    servicesAvailabilities = servicesAvailabilities
                )

                ContractDetailViewData(
                    stateBannerViewData = toContractStatus(contract),
                    headerViewData = buildMotoCard(
                        contract = contract,
                        motoDeclaration = motoDeclaration,
                        contractProofsState = contractProofsState
                    ),
                    membersViewData = if (isOwner) {
                        // Motorbike members list only the owner, and the list can never be
                        // modified.
                        ContractMembersViewData(
                            listOf(userFirstName),
                            canModify = false
                        )
                    } else {
                        null
                    },
                    detailOptions = detailOptions,
                    detailActions = buildServiceActions(
                        contractProofsState = contractProofsState,
                        servicesAvailabilities = servicesAvailabilities
                    ),
                    bottomActions = buildTerminationBlocks(servicesAvailabilities)
                )
            }
            mobileDeclaration != null -> {
                val detailOptions = buildContractBadges(
                    isContractInterrupted = contract.contract.isTerminatedOrCancelled(),
                    contractType = contract.toContractType(),
                    servicesAvailabilities = servicesAvailabilities
                )
                ContractDetailViewData(
                    stateBannerViewData = toContractStatus(contract),
                    headerViewData = buildMobileCard(
                        contract = contract,
                        mobileDeclaration = mobileDeclaration,
                        contractProofsState = contractProofsState
                    ),
                    membersViewData = if (isOwner) {
                        // As for motorbikes, mobile members list only the owner and cannot be
                        // modified.
                        ContractMembersViewData(
                            listOf(userFirstName),
                            canModify = false
                        )
                    } else {
                        null
                    },
                    detailOptions = detailOptions,
                    detailActions = buildServiceActions(
                        contractProofsState = contractProofsState,
                        servicesAvailabilities = servicesAvailabilities
                    )
                )
            }
            else -> {
                // The message embeds the contract's string form, so the exception shows which
                // contract had no declaration.
                throw IllegalStateException("Contract type is not handled $contract")
            }
        }
    }

    /**
     * Document status shown on header cards. It is null for the five ended adnStates, matching the
     * states that get a banner instead. PreState is not in that list, so it is evaluated like an
     * active contract.
     */
    fun resolveDocumentState(
        contract: ContractEntity,
        contractProofsState: ContractProofsState
    ): ContractStatus? {
        return when {
            contract.adnState == AdnState.NullityState -> null
            contract.adnState == AdnState.AnnulledState -> null
            contract.adnState == AdnState.WithoutEffectState -> null
            contract.adnState == AdnState.SuspendedState -> null
            contract.adnState == AdnState.TerminatedState -> null
            else -> {
                // The first true flag wins. If proofs are both missing and pending, the result is
                // WaitingDocument, and initiated termination takes priority over every proof flag.
                when {
                    contract.isTerminationInitiated -> ContractStatus.PendingCancellation
                    contractProofsState.hasMissingMandatoryProof -> ContractStatus.WaitingDocument
                    contractProofsState.hasPendingMandatoryProof -> ContractStatus.PendingValidation
                    contractProofsState.hasTemporaryValidatedProof -> ContractStatus.TemporaryValidated
                    else -> null
                }
            }
        }
    }
}
