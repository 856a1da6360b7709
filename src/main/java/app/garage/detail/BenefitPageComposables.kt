/*
 * Holds the composable lambdas for the error toast that BenefitScreen shows while hasError is
 * true.
 */
package app.garage.detail

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.checkbox.ErrorToast as ToastWithState
import fr.melrovik.app.R

internal object BenefitPageComposables {
    val labelLambda: @Composable () -> Unit =
        {
            Text(stringResource(id = R.string.feat_garage_find_error))
        }

    /**
     * Wraps labelLambda as the toast title. This lambda is passed as the ShowToastEffect content.
     */
    val previewLambda: @Composable () -> Unit = {
        ToastWithState(
            title = labelLambda
        )
    }
}
