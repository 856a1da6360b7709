/*
 * Provides two ready-made composable lambdas that render previews with fixed sample data. One only
 * shows the toast preview. The other builds three formula entries with fixed prices and guarantee
 * lists, wraps them in a view state and passes that state to FormulaPage. The two share no state
 * and take no input, so they can be called in any order.
 */
package app.formula2

import androidx.compose.runtime.Composable
import app.checkbox.ErrorToastPreview as ToastPreview
import formula.choice.FormulaChoiceViewData
import formula.choice.FormulaChoiceViewState

/**
 * As an object, its lambdas are created once, and every access returns the same instances.
 */
object LanreRaSingletons {

    /**
     * Delegates entirely to ToastPreview, the alias under which ErrorToastPreview is imported.
     */
    val emptyPreview: @Composable () -> Unit = {
        ToastPreview()
    }

    /**
     * Each entry's included and excluded lists together name the same nine labels, split 5/4, 7/2
     * and 9/0, so the entries show a growing share of included guarantees; the state's first
     * argument "F1" matches the id of the only entry whose isCurrent is true.
     */
    val tiersPreview: @Composable () -> Unit = {

        val garanties12345 = listOf(
            "Garantie 1",
            "Garantie 2",
            "Garantie 3",
            "Garantie 4",
            "Garantie 5"
        )

        val exclusions6789 = listOf(
            "Garantie 6",
            "Garantie 7",
            "Garantie 8",
            "Garantie 9"
        )

        val garanties1234567 = listOf(
            "Garantie 1",
            "Garantie 2",
            "Garantie 3",
            "Garantie 4",
            "Garantie 5",
            "Garantie 6",
            "Garantie 7"
        )

        val exclusions89 = listOf(
            "Garantie 8",
            "Garantie 9"
        )

        val garanties123456789 = listOf(
            "Garantie 1",
            "Garantie 2",
            "Garantie 3",
            "Garantie 4",
            "Garantie 5",
            "Garantie 6",
            "Garantie 7",
            "Garantie 8",
            "Garantie 9"
        )

        val tiers = FormulaChoiceViewData(
            "F1",
            "Tiers",
            12.0,
            isPaidMonthly = true,
            isCurrent = true,
            isExpanded = true,
            includedGuarantees = garanties12345,
            excludedGuarantees = exclusions6789,
            guaranteesDocument = "https://nowhere.io",
        )
        val tiersPlus = FormulaChoiceViewData(
            "F2",
            "Tiers +",
            24.0,
            isPaidMonthly = true,
            isCurrent = false,
            isExpanded = true,
            includedGuarantees = garanties1234567,
            excludedGuarantees = exclusions89,
            guaranteesDocument = "https://nowhere.io",
        )
        val all = FormulaChoiceViewData(
            "F3",
            "Tiers +",
            24.0,
            isPaidMonthly = true,
            isCurrent = false,
            isExpanded = true,
            includedGuarantees = garanties123456789,
            excludedGuarantees = emptyList(),
            guaranteesDocument = "https://nowhere.io",
        )

        // the fifth argument is a string resource id
        FormulaPage(FormulaChoiceViewState("F1", listOf(tiers, tiersPlus, all), false, false, 2131951779, false))
    }
}
