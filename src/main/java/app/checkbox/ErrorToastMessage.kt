package app.checkbox

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

/**
 * The error toast with the generic error message.
 */
@Composable
fun ErrorToastMessage() {
    ErrorToast(message = { Text(stringResource(R.string.error_generic)) })
}
