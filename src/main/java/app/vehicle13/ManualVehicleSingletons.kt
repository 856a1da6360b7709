/*
 * Holds two composable lambdas that are created once and then shared. One shows the error toast
 * preview. The other shows the vehicle selection screen with fixed sample state. Neither lambda
 * reads outside state, so reusing the same instances gives the same output.
 */
package app.vehicle13

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.checkbox.ErrorToastPreview as ToastPreview
import app.vehicle.manual.QManualVehicleViewData as ManualVehicleViewData
import app.vehicle.manual.QManualVehicleViewState as ManualVehicleViewState
import app.vehicle.manual.VehicleState
import app.vehicle10.VehicleSelection
import fr.melrovik.app.R

object ManualVehicleSingletons {
    val contentLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1078074420,
        false,
        { composer2: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer2.skipping) {
                composer2.skipToGroupEnd()
                return@composableLambdaInstance
            } else {
                ToastPreview(composer2, 0);
            }
        }
    )

    val brandPickerLambda: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -1427121243,
            false,
            { composer2: Composer, changed: Int ->
                if ((changed and 3) == 2 && composer2.skipping) {
                    composer2.skipToGroupEnd()
                    return@composableLambdaInstance
                } else {
                    // The sample state has loading set to false and a partial vehicle holding one
                    // Brand selection. All callbacks are empty lambdas, so taps in this rendering
                    // have no effect.
                    VehicleSelectionScreen(
                        ManualVehicleViewState(
                            data = ManualVehicleViewData(
                                reminderText = R.string.get_quote_manual_select_vehicle_form_hint,
                                vehicle = VehicleState.PartialVehicleState(listOf<VehicleSelection>(VehicleSelection.Brand("Marque")))
                            ), loading = false
                        ),
                        onClearErrorClicked = {},
                        onSearchClicked = {},
                        onCancelClicked = {},
                        createFieldEditor = {},
                        onVehicleSelected = {}, composer = composer2, globalChanged = 224688
                    )
                }
            }
        )
}
