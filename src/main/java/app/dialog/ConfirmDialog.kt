/*
 * Shows a confirmation dialog that takes its header and body from the shared lambdas in
 * DialogComposables and builds a two-button footer here. Every callback defaults to a no-op, so
 * the preview can call it with no arguments.
 */
package app.dialog

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.dialog5.displayButtons
import app.dialog7.ShowDialogWithHeaderFooter
import app.theme.Dimens

@Composable
fun ConfirmDialog(
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit = {},
    onCancel: () -> Unit = {}
) {
    ShowDialogWithHeaderFooter(
        onDismissRequest = onDismiss,
        header = DialogComposables.titleLambda,
        footer = {
            displayButtons(
                secondaryText = stringResource(id = 2131952933),
                primaryText = stringResource(id = 2131952915),
                modifier = Modifier.padding(vertical = Dimens.paddingSmall),
                onPrimaryClick = onConfirm,
                onSecondaryClick = onCancel
            )
        },
        content = DialogComposables.contentLambda
    )
}
