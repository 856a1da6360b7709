/*
 * Holds fixed composable lambdas: an error toast preview, and the vehicle screen drawn from a
 * given state with four no-op callbacks.
 */
package app.offers.insurance

import androidx.compose.runtime.Composable
import app.checkbox.ErrorToastPreview as ToastPreview

object ComposableSingletons {
    val toastContent: @Composable () -> Unit = {
        ToastPreview()
    }

    internal val screenContent: @Composable (CQRagVehicleTeltaVioViewState) -> Unit = {
        VehicleTeltaVioScreen(it, {}, {}, {}, {})
    }
}
