/*
 * Holds two reassignable composable lambdas. One shows the error toast preview. The other renders
 * ConstructionDateScreen with four sample year filters (under 5, 5 to 10, 11 to 50, over 50) and
 * callbacks that do nothing. Because both are vars, callers can swap either lambda at runtime.
 */
package app.quote.construction

import androidx.compose.runtime.Composable
import app.checkbox.ErrorToastPreview as ToastPreview
import app.filter.ScaleUnit
import app.filter.ValueFilter

object ConstructionDateComposables {

    var previewContent: @Composable () -> Unit = {
        ToastPreview()
    }

    var previewContentAlt: @Composable () -> Unit = {
        ConstructionDateScreen(
            viewState = HQConstructionDateViewState(
                listOf(
                    ValueFilter.LessThan(value = 5.0, unit = ScaleUnit.Year),
                    ValueFilter.Between(min = 5.0, max = 10.0, unit = ScaleUnit.Year),
                    ValueFilter.Between(min = 11.0, max = 50.0, unit = ScaleUnit.Year),
                    ValueFilter.GreaterThan(value = 50.0, unit = ScaleUnit.Year)
                )
            ),
            onClickValue = {},
            onTechnicalErrorDisplayed = {},
            onClickHelp = {}
        )
    }
}
