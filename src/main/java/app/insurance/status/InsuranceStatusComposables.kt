/*
 * Holds the composable that Screen's toast shows, rendering ErrorToastPreview.
 */
package app.insurance.status

import androidx.compose.runtime.Composable
import app.checkbox.ErrorToastPreview as ToastPreview

object InsuranceStatusComposables {
    val content: @Composable () -> Unit = { ToastPreview() }
}
