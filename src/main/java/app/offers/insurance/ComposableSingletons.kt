package app.offers.insurance

import androidx.compose.runtime.Composable
import app.checkbox.ErrorToastPreview as ToastPreview

/**
 * Each lambda is created once here and reused on every composition.
 */
object ComposableSingletons {
    val toastContent: @Composable () -> Unit = {
        ToastPreview()
    }

    val screenContent: @Composable (a_2.a_3.a_4) -> Unit = {
        ScreenContent(it)
    }
}
