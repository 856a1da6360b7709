/*
 * Renders Screen with hand-built LorladexViewState values, so each state of the lorladex flow can
 * be shown without a view model.
 */
package app.lorladex

import androidx.compose.runtime.Composable
import app.checkbox.ErrorToastPreview as ToastPreview
import app.filter.ScaleUnit
import app.filter.ValueFilter
import lorladex.LorladexViewState

object LorladexComposables {
    /**
     * Shows only ToastPreview, not Screen.
     */
    val defaultPreview: @Composable () -> Unit = { ToastPreview() }
    /**
     * Preview of the "no lorladex" state: no size options and no selection.
     */
    val disabledPreview = @Composable {
        // Only viewState is passed, so every Screen callback falls back to the default that Screen
        // declares.
        Screen(viewState = LorladexViewState(
            hasLorladex = false,
            lorladexSizes = null,
            lorladexSizeSelected = null,
        ))
    }
    val filledPreview = @Composable {
        // Four size options in square meters: 0–20, 21–50, 51–100, and above 100.
        val lorladexSizes = listOf(
            ValueFilter.Between(0.0, 20.0, unit = ScaleUnit.SquareMeter),
            ValueFilter.Between(21.0, 50.0, unit = ScaleUnit.SquareMeter),
            ValueFilter.Between(51.0, 100.0, unit = ScaleUnit.SquareMeter),
            ValueFilter.GreaterThan(value = 100.0, unit = ScaleUnit.SquareMeter),
        )

        // The selection is a separately built GreaterThan with the same value and unit as the last
        // option.
        Screen(viewState = LorladexViewState(
            hasLorladex = true,
            lorladexSizes = lorladexSizes,
            lorladexSizeSelected = ValueFilter.GreaterThan(value = 100.0, unit = ScaleUnit.SquareMeter)
        ))
    }
}
