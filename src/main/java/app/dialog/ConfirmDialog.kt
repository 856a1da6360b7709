package app.dialog

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.buttons.actionButton
import app.dialogs.ShowDialogWithHeaderAndActionArea
import app.theme.Dimens

/**
 * Every callback defaults to a no-op, so a bare ConfirmDialog() call still renders.
 */
@Composable
fun ConfirmDialog(
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit = {},
    onCancel: () -> Unit = {}
) {
    // Title and body come from shared lambdas in DialogComposables. Only the action buttons are
    // built here.
    ShowDialogWithHeaderAndActionArea(
        onDismissRequest = onDismiss,
        titlePresenterScope = DialogComposables.titleLambda,
        actionAreaPresenterScope = {
            actionButton(
                cancelText = stringResource(id = 2131952933),
                confirmText = stringResource(id = 2131952915),
                modifier = Modifier.padding(vertical = Dimens.S),
                onConfirm = onConfirm,
                onCancel = onCancel
            )
        },
        content = DialogComposables.contentLambda
    )
}
