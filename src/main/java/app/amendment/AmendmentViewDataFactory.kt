/*
 * Builds the confirmation-screen view data shown after a contract amendment, from the contract,
 * the amendment action and an optional user. createViewData picks one of four private builders by
 * the action's subtype. The builders share getProductName and two section helpers,
 * createSummarySection and createDetailsSection, which all read the contract card from
 * ContractCardViewDataMapper. Texts come from string resources on the held Context. Missing effect
 * dates fall back to the current time, and a missing user gives an empty first name.
 */
package app.amendment

import android.content.Context
import app.contract.list2.ContractCardViewDataMapper
import app.contract.proof.ContractTypes
import app.contract18.ContractWithDeclaration
import app.helpers.formatDate
import app.helpers.toParisLocalDateTime
import app.contract9.HousingKind
import app.text2.joinNonBlank
import app.text2.parseIsoLocalDateTime
import fr.melrovik.app.commons.contract.ContractType
import fr.melrovik.app.data.source.profile.FirstLeoUser
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import fr.melrovik.app.R

class AmendmentViewDataFactory(private val context: Context) {
    
    /**
     * Built once from the same Context; toCard may return null, so every caller defaults the
     * card's icon, title and subtitle.
     */
    private val contractHelper = ContractCardViewDataMapper(context)
    
    private fun createSummarySection(
        contract: ContractWithDeclaration,
        dateInfo: String?
    ): AMDTConfirmationContractViewData {
        val contractCard = contractHelper.toCard(contract)
        val productName = getProductName(contract)
        // With a product name P this gives "**P** | " followed by the formatted contract number,
        // through joinNonBlank; with a null name only the contract number remains.
        val productAndContractNumber = listOfNotNull(
            productName?.let { product -> "**$product**" },
            context.getString(
                R.string.amdt_contract_number_formatted,
                contract.contract.contractNumber
            )
        ).joinNonBlank(" | ")
        // effectDateTime may be null here, as the cancellation builder passes no date line.
        return AMDTConfirmationContractViewData(
            productIcon = contractCard?.icon,
            productTitle = contractCard?.title ?: "",
            productSubtitle = contractCard?.subtitle ?: "",
            contractSummary = productAndContractNumber,
            effectDateTime = dateInfo
        )
    }
    
    /**
     * Used by the change builder for both the new and the previous contract; unlike the summary
     * section it carries a section title and a contract-number header.
     */
    private fun createDetailsSection(
        contract: ContractWithDeclaration,
        dateInfo: String,
        fullTitle: String
    ): AMDTConfirmationContractViewData {
        val contractCard = contractHelper.toCard(contract)
        val contractNumber = context.getString(
            R.string.amdt_contract_number_formatted,
            contract.contract.contractNumber
        )
        // Formula label by product code
        val formulaTitleRes = when (contract.contract.offerCode) {
            "F1" -> R.string.amendment_formula_f1
            "F2" -> R.string.amendment_formula_f2
            "F3" -> R.string.amendment_formula_f3
            "F5" -> R.string.amendment_formula_f1
            "F6" -> R.string.amendment_formula_f1
            "F7" -> R.string.amendment_formula_f2
            "F8" -> R.string.amendment_formula_f2
            else -> R.string.amendment_formula_default
        }
        
        // contractSummary shows the formula label resolved above, and any unlisted offer code gets
        // the default formula text.
        return AMDTConfirmationContractViewData(
            sectionTitle = fullTitle,
            contractHeader = contractNumber,
            productIcon = contractCard?.icon,
            productTitle = when (contract.housingDeclarationWithBeneficiaries?.housingDeclaration?.type?.type) {
                // A contract with no housing declaration, or no type in it, is titled as a house.
                null, HousingKind.House -> context.getString(R.string.policy_title_house)
                HousingKind.Apartment -> context.getString(R.string.policy_title_apartment)
                HousingKind.Student -> context.getString(R.string.policy_title_student)
            },
            productSubtitle = contractCard?.subtitle ?: "",
            contractSummary = context.getString(formulaTitleRes),
            effectDateTime = dateInfo
        )
    }
    
    /**
     * Only car contracts map the offer code to a label, with F4 reusing the F2 label and other
     * codes giving null; every other contract type shows its insurer name.
     */
    private fun getProductName(contract: ContractWithDeclaration): String? {
        return if (ContractTypes.toContractType(contract) == ContractType.Car) {
            when (contract.contract.offerCode) {
                "F1" -> context.getString(R.string.amendment_product_f1)
                "F2" -> context.getString(R.string.amendment_product_f2)
                "F3" -> context.getString(R.string.amendment_product_f3)
                "F4" -> context.getString(R.string.amendment_product_f2)
                else -> null
            }
        } else {
            contract.contract.insurerName
        }
    }

    /**
     * BriroNo has no title of its own and uses the generic amendment title.
     */
    fun getAmendmentTitleRes(amendmentType: ContractChangeAction): Int = when (amendmentType) {
        is ContractChangeAction.AlveNex -> R.string.amendment_title_vehicle_swap
        is ContractChangeAction.GaltaLia -> R.string.amendment_title_address_swap
        is ContractChangeAction.EldeTec -> R.string.amendment_title_address_move
        is ContractChangeAction.BriroNo -> R.string.amdt_title
    }

    /**
     * The when has no else, so each ContractChangeAction subtype needs its own branch. Only
     * EldeTec passes the action on, because its builder reads previousContractData and norleRel
     * from it; BriroNo ignores the user.
     */
    fun createViewData(
        contract: ContractWithDeclaration,
        amendmentType: ContractChangeAction,
        user: FirstLeoUser?
    ): AMDTConfirmationViewData {
        return when (amendmentType) {
            is ContractChangeAction.AlveNex -> createRenewalViewData(user, contract)
            is ContractChangeAction.GaltaLia -> createCancellationViewData(user, contract)
            is ContractChangeAction.EldeTec -> createChangeViewData(user, contract, amendmentType)
            is ContractChangeAction.BriroNo -> createUpdateViewData(contract)
        }
    }
    
    private fun createCancellationViewData(
        user: FirstLeoUser?, 
        contract: ContractWithDeclaration
    ): AMDTConfirmationViewData {
        val today = LocalDateTime.now()
        
        // The first name fills the title, or is empty when there is no user; no pricing or
        // insurance card is set.
        return AMDTConfirmationViewData(
            title = context.getString(R.string.contract_cancellation_confirmation_main_title,
                user?.firstname ?: ""
            ),
            icon = R.drawable.ic_check_circle,
            contractViewData = createSummarySection(
                contract = contract, 
                // No date info for cancellation
                dateInfo = null
            ),
            infoFooter = CardContent.InfoCard(R.string.contract_cancelation_confirmation_article_card_text),
            buttonText = R.string.contract_cancelation_confirmation_article_close_button_text
        )
    }
    
    private fun createRenewalViewData(
        user: FirstLeoUser?, 
        contract: ContractWithDeclaration
    ): AMDTConfirmationViewData {
        // The shown date is the moment this screen is built, not a date read from the contract.
        val renewalDate = LocalDateTime.now()
        val firstName = user?.firstname ?: ""
        val title = context.getString(R.string.renew_contract_confirmation_main_title, firstName)
        
        // The date comes from formatDate and the time from the HH:mm pattern, so a build at 9:05
        // in the morning shows 09:05.
        val dateInfo = context.getString(
            R.string.renew_contract_confirmation_main_info_date,
            renewalDate.toLocalDate().formatDate(),
            renewalDate.toLocalTime().format(DateTimeFormatter.ofPattern("HH:mm"))
        )
        
        // The footer date is one month after today; plusMonths clamps to the last valid day, so
        // the 31st of a month followed by a 30-day month becomes the 30th.
        return AMDTConfirmationViewData(
            title = title,
            icon = R.drawable.ic_check_circle,
            contractViewData = createSummarySection(contract, dateInfo),
            insuranceCardViewData = InsuranceCardViewData(
                title = R.string.renew_contract_confirmation_insurance_card_title,
                description = R.string.renew_contract_confirmation_insurance_card_action
            ),
            infoFooter = CardContent.Text(
                context.getString(
                    R.string.renew_contract_confirmation_article_card_1,
                    LocalDate.now().plusMonths(1).formatDate()
                )
            ),
            buttonText = R.string.great
        )
    }
    
    private fun createChangeViewData(
        user: FirstLeoUser?,
        contract: ContractWithDeclaration,
        changeData: ContractChangeAction.EldeTec
    ): AMDTConfirmationViewData {
        // Falls back to now when amendmentEffectDate is absent or parsing yields null, so the date
        // line is always filled.
        val startDate = contract.contract.amendmentEffectDate?.parseIsoLocalDateTime() ?: LocalDateTime.now()
        
        val firstName = user?.firstname ?: ""

        val title = context.getString(R.string.modify_contract_confirmation_main_title, firstName)

        // Shows the monthly price with a monthly hint for monthly payers, otherwise the yearly
        // price with an annual hint.
        val pricingViewData: PricingViewData = if (contract.contract.isPaidMonthly) {
            PricingViewData(
                price = contract.contract.prices.monthly,
                isPaidMonthly = true,
                regulationHint = R.string.monthly
            )
        } else {
            PricingViewData(
                price = contract.contract.prices.yearly,
                isPaidMonthly = false,
                regulationHint = R.string.annual
            )
        }
        
        // Uses the same date and HH:mm formatting as the renewal line, but from the effect date
        // rather than now.
        val dateInfo = context.getString(
            R.string.modify_contract_confirmation_main_info_date,
            startDate.toLocalDate().formatDate(),
            startDate.toLocalTime().format(DateTimeFormatter.ofPattern("HH:mm"))
        )

        // We have moving case here
        return AMDTConfirmationViewData(
            title = title,
            icon = R.drawable.ic_check_circle,
            contractViewData = createDetailsSection(
                contract = contract,
                dateInfo = dateInfo,
                fullTitle = context.getString(R.string.amdt_confirmation_new_contract)
            ),
            pricingViewData = pricingViewData,
            previousContractViewData = changeData.previousContractData?.let { previousContract ->
                val previousDate = changeData.norleRel ?: LocalDate.now()
                // Moves one day past norleRel (or today), converts that through
                // toParisLocalDateTime and steps back one minute, so the old contract's end time
                // shown is one minute before the instant that conversion yields for the next day.
                val endDate = previousDate.plusDays(1).toParisLocalDateTime().minusMinutes(1)
                // The previous-contract section exists only when previousContractData is non-null;
                // otherwise previousContractViewData stays null.
                createDetailsSection(
                    contract = previousContract,
                    dateInfo = context.getString(
                        R.string.modify_contract_confirmation_main_info_end_date,
                        endDate.toLocalDate().formatDate(),
                        endDate.toLocalTime().format(DateTimeFormatter.ofPattern("HH:mm"))
                    ),
                    fullTitle = context.getString(R.string.amdt_confirmation_inactive_old_contract)
                )
            },
            infoFooter = CardContent.InfoCard(R.string.modify_contract_confirmation_article_card_text),
            buttonText = R.string.modify_contract_confirmation_article_close_button_text
        )
    }

    /**
     * Builds its contract section inline instead of using the section helpers, with a different
     * contract-number prefix, the blue check icon and no pricing, insurance card or footer.
     */
    private fun createUpdateViewData(contract: ContractWithDeclaration): AMDTConfirmationViewData {
        // Same fallback as the change builder: now when the effect date is absent or unparsed.
        val startDate = contract.contract.amendmentEffectDate?.parseIsoLocalDateTime() ?: LocalDateTime.now()
        val contractCard = contractHelper.toCard(contract)
        
        val title = context.getString(R.string.amdt_confirmation_title)
        val contractNumber = context.getString(
            R.string.contract_confirmation_contract_number_prefix,
            contract.contract.contractNumber
        )
        val icon = contractCard?.icon
        // The card's title fills productTitle and its subtitle fills productSubtitle, each empty
        // when toCard returns null.
        val subtitle = contractCard?.title ?: ""
        val bellowTitle = contractCard?.subtitle ?: ""
        // A null product name becomes an empty summary rather than being left out as in
        // createSummarySection.
        val product = getProductName(contract)?.let { product -> "**$product**" } ?: ""
        val dateInfo = context.getString(
            R.string.contract_card_start_date,
            startDate.toLocalDate().formatDate(),
            startDate.toLocalTime().format(DateTimeFormatter.ofPattern("HH:mm"))
        )
        return AMDTConfirmationViewData(
            title = title,
            icon = R.drawable.ic_check_circle_blue,
            contractViewData = AMDTConfirmationContractViewData(
                contractHeader = contractNumber,
                productTitle = subtitle,
                productSubtitle = bellowTitle,
                productIcon = icon,
                contractSummary = product,
                effectDateTime = dateInfo
            ),
            buttonText = R.string.contract_cancelation_confirmation_article_close_button_text,
        )
    }
}
