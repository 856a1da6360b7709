package app.payment.choice

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.checkbox.ToastPreview
import fr.melrovik.app.R

/**
 * Fixed composables for previews; neither reads any state or parameters.
 */
object PaymentChoicePreviews {
    val previewContent: @Composable () -> Unit = {
        ToastPreview()
    }
    val previewDescriptionContent: @Composable () -> Unit = {
        Text(stringResource(R.string.balance_notification_subtitle_waiting_user))
    }
}
