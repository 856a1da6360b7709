/*
 * Holds ready-made composable lambdas that render fixed states. Besides the error-toast one, one
 * lambda shows the variability page loading with no data. Another shows a loaded page with four
 * coverage types that each list the same five levels. Each lambda builds its view state inline, so
 * they share nothing and can run in any order.
 */
package app.preview3

import androidx.compose.runtime.Composable
import app.checkbox.ErrorToastPreview as ToastPreview
import app.variability2.FCVariabilitiesViewData as VariabilitiesViewData
import app.variability2.VariabilityLevel
import app.variability2.VariabilityType
import app.variability2.FCVariabilityValue as VariabilityValue
import app.variability2.FCVariabilityViewData as VariabilityViewData
import app.variability2.FCVariabilitiesViewState as VariabilityViewState

/**
 * As a Kotlin object, its lambdas are created once and the same instances are handed to every
 * caller.
 */
object PreviewComposables {
    /**
     * The empty case renders ToastPreview on its own, without showVariabilityPage.
     */
    val emptyContentLambda: @Composable () -> Unit = { ToastPreview() }
    /**
     * Describes a page still loading: viewData is null, and hasError and canContinue are both
     * false, so the loading flag is the only one set.
     */
    val defaultContentLambda: @Composable () -> Unit = {
        showVariabilityPage(
            viewState = VariabilityViewState(
                isLoading = true,
                viewData = null,
                hasError = false,
                canContinue = false
            )
        )
    }
    /**
     * Loaded state with continuing allowed. VariabilitiesViewData takes its arguments by position:
     * a title string, the amount 12.3456, a boolean, the entry list and a final boolean. The four
     * entries pair a type with Standard, Reduced, Premium and Increased in turn. Each entry gets
     * the same list, mapping the five levels from Reduced to Premium to 100000.0 through 500000.0
     * in steps of 100000.0; AllRisksDeductible, for example, pairs its Premium level with
     * 500000.0.
     */
    val coverageListLambda: @Composable () -> Unit = {
        showVariabilityPage(
            viewState = VariabilityViewState(
                isLoading = false,
                viewData = VariabilitiesViewData(
                    "Tous risques",
                    12.3456,
                    true,
                    listOf(
                        VariabilityViewData(
                            VariabilityType.DriverProtection,
                            VariabilityLevel.Standard,
                            listOf(
                                VariabilityValue(VariabilityLevel.Reduced, 100000.0),
                                VariabilityValue(VariabilityLevel.Intermediate, 200000.0),
                                VariabilityValue(VariabilityLevel.Standard, 300000.0),
                                VariabilityValue(VariabilityLevel.Increased, 400000.0),
                                VariabilityValue(VariabilityLevel.Premium, 500000.0)
                            )
                        ),
                        VariabilityViewData(
                            VariabilityType.CarGlassBreakage,
                            VariabilityLevel.Reduced,
                            listOf(
                                VariabilityValue(VariabilityLevel.Reduced, 100000.0),
                                VariabilityValue(VariabilityLevel.Intermediate, 200000.0),
                                VariabilityValue(VariabilityLevel.Standard, 300000.0),
                                VariabilityValue(VariabilityLevel.Increased, 400000.0),
                                VariabilityValue(VariabilityLevel.Premium, 500000.0)
                            )
                        ),
                        VariabilityViewData(
                            VariabilityType.AllRisksDeductible,
                            VariabilityLevel.Premium,
                            listOf(
                                VariabilityValue(VariabilityLevel.Reduced, 100000.0),
                                VariabilityValue(VariabilityLevel.Intermediate, 200000.0),
                                VariabilityValue(VariabilityLevel.Standard, 300000.0),
                                VariabilityValue(VariabilityLevel.Increased, 400000.0),
                                VariabilityValue(VariabilityLevel.Premium, 500000.0)
                            )
                        ),
                        VariabilityViewData(
                            VariabilityType.VehicleContent,
                            VariabilityLevel.Increased,
                            listOf(
                                VariabilityValue(VariabilityLevel.Reduced, 100000.0),
                                VariabilityValue(VariabilityLevel.Intermediate, 200000.0),
                                VariabilityValue(VariabilityLevel.Standard, 300000.0),
                                VariabilityValue(VariabilityLevel.Increased, 400000.0),
                                VariabilityValue(VariabilityLevel.Premium, 500000.0)
                            )
                        )
                    ),
                    true
                ),
                hasError = false,
                canContinue = true
            )
        )
    }
}
