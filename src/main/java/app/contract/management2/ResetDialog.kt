/*
 * Builds two Compose UIs: a padded column with a title, a markdown explanation and the list of
 * contract actions, and a confirmation dialog. ShowContent reads only contractActions from the
 * view state and passes onActionClick through unchanged, so click handling stays with the caller.
 * ConfirmResetDialog fills the header, content and footer slots of a shared dialog. Its two footer
 * buttons come from the small holder classes in this package, which are created anew on each
 * composition and have Content called on them at once.
 */
package app.contract.management2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.checkbox.markdownLabel
import app.checkbox.titleText
import contract.management.ContractAction
import contract.management.ContractManagementViewState
import app.dialog5.layoutButtonRow
import app.dialog7.ShowDialogTitle
import app.dialog7.ShowDialogWithHeaderFooter
import app.theme.AppColors
import app.theme.Dimens

@Composable
fun ShowContent(
    viewState: ContractManagementViewState,
    onActionClick: (ContractAction) -> Unit
) {
    // Padding is applied before background, so the palette color fills only the inner area and the
    // horizontal padding strips stay uncolored.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Dimens.contentPadding)
            .background(AppColors.palette13)
    ) {
        // Zero top padding keeps the title flush with the column's top edge.
        titleText(
            topPadding = 0.dp,
            text = stringResource(2131953349)
        )
        markdownLabel(
            text = stringResource(2131953348)
        )

        ContractActionList(
            contractActions = viewState.contractActions, onActionClick = onActionClick
        )

    }
}
/**
 * The label defaults call stringResource, which is allowed only because defaults are evaluated
 * inside composition. The secondary button calls onConfirmClick and the primary button, above it,
 * calls onReset. onDismiss reaches only the dialog's dismiss callback.
 */
@Composable
fun ConfirmResetDialog(
    title: String,
    textContent: String,
    buttonColor: Int,
    resetButtonText: String = stringResource(R.string.profile_reset_settings_items_comfirm),
    confirmButtonText: String = stringResource(R.string.profile_reset_settings_items_action),
    onConfirmClick: () -> Unit,
    onDismiss: () -> Unit,
    onReset: () -> Unit

) {
    // onDismiss is wrapped in a fresh lambda rather than passed directly. The footer's holder
    // objects keep no state of their own, and buttonColor ends up as the secondary button's icon
    // resource.
    ShowDialogWithHeaderFooter(
        onDismissRequest = { onDismiss() },
        content = {
            markdownLabel(
                text = textContent,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )
        },
        footer = {
            layoutButtonRow(
                secondaryButton = {
                    SecondaryButtonContent(
                        buttonColor = buttonColor,
                        text = confirmButtonText,
                        onClick = onConfirmClick
                    ).Content()
                },
                primaryButton = {
                    DialogTextContent(
                        text = resetButtonText,
                        onClick = onReset
                    ).Content()
                }
            )
        },
        header = {
            ShowDialogTitle(
                title = title
            )
        }

    )
}
