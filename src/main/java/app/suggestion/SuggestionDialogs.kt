/*
 * Shows a modal suggestion or notice chosen by a SuggestionDialogType. Three of the types share
 * one private layout, which builds a dialog from string resource ids. That layout has an icon, a
 * centered title, a markdown message and two buttons. The other three types pass a title, a
 * description and a single button text to showConfirmDialog. Callers supply three callbacks, but
 * which of them get wired depends on the type.
 */
package app.suggestion

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.cancellation.SuggestionDialogType
import app.checkbox.markdownLabel
import app.checkbox.titleText
import app.dialog5.displayButtons as dialogButtons
import app.dialog7.ShowDialog as LeoDialog
import app.dialog7.ShowDialogIcon
import app.dialog7.showConfirmDialog
import app.theme.Dimens
import app.theme.Typography
import fr.melrovik.app.R

/**
 * Builds the two-button dialog from resource ids alone. The first button always shows
 * R.string.close and fires onPrimaryAction. The second shows confirmRes and fires
 * secondaryButtonAction. All callbacks default to no-ops.
 */
@Composable
private fun showSuggestionDialogContent(
    titleRes: Int,
    messageRes: Int,
    confirmRes: Int,
    onDismiss: () -> Unit = {},
    onPrimaryAction: () -> Unit = {},
    secondaryButtonAction: () -> Unit = {}
) {
    // onDismiss goes only to the dialog's dismiss request and to neither button, so a dismissal
    // and a button press run different callbacks.
    LeoDialog(
        onDismissRequest = onDismiss
    ) {
        ShowDialogIcon()
        // The column scrolls vertically so a long message stays reachable, and its height is sized
        // to the content's intrinsic minimum.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .verticalScroll(rememberScrollState()),
        ) {
            titleText(
                text = stringResource(titleRes),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.paddingMedium)
            )
            // 20dp separates the title from the message; the later 40dp gap sets the buttons apart
            // from the text.
            Spacer(modifier = Modifier.height(20.dp))
            markdownLabel(
                text = stringResource(messageRes),
                style = Typography.bodyLarge,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = Dimens.paddingMedium)
            )
            Spacer(modifier = Modifier.height(40.dp))
            dialogButtons(
                primaryText = stringResource(R.string.close),
                secondaryText = stringResource(confirmRes),
                modifier = Modifier.padding(vertical = Dimens.paddingMedium),
                onPrimaryClick = onPrimaryAction,
                onSecondaryClick = secondaryButtonAction
            )
        }
    }
}

/**
 * The first three types use the two-button layout and pass every callback through. The last three
 * forward only secondaryButtonAction, as showConfirmDialog's onDismiss, so onDismiss and
 * onPrimaryAction are never invoked for them.
 */
@Composable
fun showSuggestionDialog(
    dialog: SuggestionDialogType,
    onDismiss: () -> Unit = {},
    onPrimaryAction: () -> Unit = {},
    secondaryButtonAction: () -> Unit = {}
) {

    when (dialog) {
        SuggestionDialogType.CarSwapSuggestion -> showSuggestionDialogContent(
            titleRes = R.string.cancellation_suggestion_title,
            messageRes = R.string.cancellation_suggestion_message,
            confirmRes = R.string.cancellation_suggestion_confirm,
            onDismiss = onDismiss,
            onPrimaryAction = onPrimaryAction,
            secondaryButtonAction = secondaryButtonAction
        )

        // Shares the cancellation title with CarSwapSuggestion; only the message and the confirm
        // text differ, both address-related.
        SuggestionDialogType.EldeTecSuggestion -> showSuggestionDialogContent(
            titleRes = R.string.cancellation_suggestion_title,
            messageRes = R.string.cancellation_address_suggestion_message,
            confirmRes = R.string.cancellation_suggestion_address_confirm,
            onDismiss = onDismiss,
            onPrimaryAction = onPrimaryAction,
            secondaryButtonAction = secondaryButtonAction
        )

        SuggestionDialogType.BriroNoSuggestion -> showSuggestionDialogContent(
            titleRes = R.string.upgrade_suggestion_title,
            messageRes = R.string.upgrade_suggestion_message,
            confirmRes = R.string.upgrade_suggestion_confirm,
            onDismiss = onDismiss,
            onPrimaryAction = onPrimaryAction,
            secondaryButtonAction = secondaryButtonAction
        )

        // The solvency and compliance errors share the address-change title. They differ in
        // message (msg2 versus msg1) and in button text (invoices versus support).
        SuggestionDialogType.EligibilityErrorSolvency -> {
            showConfirmDialog(
                title = stringResource(R.string.address_change_title),
                description = stringResource(R.string.address_change_msg2),
                buttonText = stringResource(R.string.address_change_invoices),
                onDismiss = secondaryButtonAction,
            )
        }

        SuggestionDialogType.EligibilityErrorCompliance -> {
            showConfirmDialog(
                title = stringResource(R.string.address_change_title),
                description = stringResource(R.string.address_change_msg1),
                buttonText = stringResource(R.string.address_change_support),
                onDismiss = secondaryButtonAction
            )
        }

        // Reuses the invoices button text from the solvency case, under the upgrade exclusion
        // title and content.
        SuggestionDialogType.SeniorityExclusion -> {
            showConfirmDialog(
                title = stringResource(R.string.user_upgrade_info_exclusion_footer_title),
                description = stringResource(R.string.user_upgrade_info_exclusion_footer_content),
                buttonText = stringResource(R.string.address_change_invoices),
                onDismiss = secondaryButtonAction
            )
        }
    }
}
