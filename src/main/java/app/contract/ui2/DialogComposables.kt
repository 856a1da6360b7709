package app.contract.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.checkbox.ErrorToast as ToastWithState
import fr.melrovik.app.R

/**
 * Holds composable lambdas shared by the dialog UI.
 */
internal object DialogComposables {
    /**
     * stringResource is read during composition, so the text follows the current configuration.
     * dialogContent passes this lambda as the toast text.
     */
    val titleContent: @Composable () -> Unit = {
        Text(text = stringResource(R.string.ocr_toast_no_result))
    }

    /**
     * The main dialog content, using the titleContent composable.
     */
    val dialogContent: @Composable () -> Unit = {
        ToastWithState(
            title = titleContent
        )
    }
}
