/*
 * Shows a confirmation dialog built from fixed string resources, whose one button runs the given
 * onDismiss callback.
 */
package onboarding3

import app.dialog7.showConfirmDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun ConfirmDismissDialog(onDismiss: () -> Unit) {
    showConfirmDialog(
        title = stringResource(2131953405),
        description = stringResource(2131953404),
        buttonText = stringResource(2131953198),
        onClick = onDismiss,
    )
}
