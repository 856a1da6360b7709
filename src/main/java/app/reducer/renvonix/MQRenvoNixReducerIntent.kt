/*
 * Immutable intent carrying the selected moto month, car month and validity, all starting as
 * UiState.Initial.
 */
package app.reducer.renvonix

import app.state.UiState
import mvi.Intent2

data class MQRenvoNixReducerIntent(
    val selectedMotoMonth: UiState<Int?> = UiState.Initial(),
    val selectedCarMonth: UiState<Int?> = UiState.Initial(),
    val isValid: UiState<Boolean> = UiState.Initial()
) : Intent2
