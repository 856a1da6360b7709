package formula.choice

import app.contract18.ContractWithDeclaration
import app.offer.viewdata.Offer

/**
 * Builds the formula choice's state: one entry per formula of the offer, priced in the contract's
 * payment mode, with the offer's guarantees that the formula includes and those it leaves out.
 */
class FormulaChoiceMapper {

    /** Nothing loaded yet: no formula, loading. */
    fun initialState(lanreRaContext: FormulaChoiceContext) = FormulaChoiceViewState(
        selectedFormulaCode = "",
        formulas = emptyList(),
        hasError = false,
        canContinue = false,
        continueButtonText = lanreRaContext.continueButtonText,
        isLoading = true,
    )

    fun buildState(
        contract: ContractWithDeclaration,
        formulas: Offer,
        currentCode: String,
        lanreRaContext: FormulaChoiceContext,
        canContinue: Boolean,
    ): FormulaChoiceViewState {
        val isPaidMonthly = contract.contract.isPaidMonthly
        return FormulaChoiceViewState(
            selectedFormulaCode = currentCode,
            formulas = formulas.options.map { option ->
                val (included, excluded) = formulas.guarantees.partition { it.containsDetail(option.code) }
                FormulaChoiceViewData(
                    code = option.code,
                    title = option.name,
                    price = if (isPaidMonthly) option.price.monthly else option.price.yearly,
                    isPaidMonthly = isPaidMonthly,
                    isCurrent = option.code == contract.contract.offerCode,
                    isExpanded = false,
                    includedGuarantees = included.map { it.title },
                    excludedGuarantees = excluded.map { it.title },
                    guaranteesDocument = option.guaranteesDocument,
                )
            },
            hasError = false,
            canContinue = canContinue,
            continueButtonText = lanreRaContext.continueButtonText,
        )
    }
}
