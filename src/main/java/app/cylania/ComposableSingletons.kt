/*
 * Holds two preview composables for the seniority step. The first renders SeniorityContent with
 * the same four year ranges the view model starts with, no-op callbacks, and loading and error
 * both false. The second shows only the error toast preview. Both lambdas are built once, when the
 * object is first used.
 */
package app.cylania

import androidx.compose.runtime.Composable
import app.checkbox.ErrorToastPreview as ToastPreview
import app.filter.ScaleUnit
import app.filter.ValueFilter

internal object ComposableSingletons {
    val previewStepContent: @Composable () -> Unit = {
        val choices = listOf<ValueFilter>(
            ValueFilter.LessThan(1.0, unit = ScaleUnit.Year),
            ValueFilter.Between(1.0, 2.0, unit = ScaleUnit.Year),
            ValueFilter.Between(2.0, 3.0, unit = ScaleUnit.Year),
            ValueFilter.GreaterThan(3.0, unit = ScaleUnit.Year)
        )
        SeniorityContent(
            viewState = CQRenvoNixViewState(
                choices = choices
            ),
            onClickValue = { },
            onTechnicalErrorDisplayed = { },
            onClickHelp = { }
        )
    }
    val emptyStepContent: @Composable () -> Unit = {
        ToastPreview()
    }
}
