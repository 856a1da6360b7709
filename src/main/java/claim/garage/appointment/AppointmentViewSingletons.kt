/*
 * Holds one shared composable lambda that renders the imported toast preview.
 */
package claim.garage.appointment

import androidx.compose.runtime.Composable
import app.checkbox.ErrorToastPreview as ToastPreview

internal object AppointmentViewSingletons {

  val toastPreview: @Composable () -> Unit = {
      ToastPreview()
  }

}
