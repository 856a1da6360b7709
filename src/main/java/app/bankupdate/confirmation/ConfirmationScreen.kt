/*
 * Renders the bank-details confirmation page in Compose from a ConfirmationUiState.
 * ConfirmationPage chooses the header title and the footer button text by confirmation state, and
 * it passes ConfirmationContent as the content slot. ConfirmationContent picks the status icon,
 * the body title and whether the copy link is shown, then draws the contract list, the holder name
 * and the IBAN. The page's secondary callback is passed down as the copy link's click handler, so
 * the footer carries only the primary action.
 */
package app.bankupdate.confirmation

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.dialog5.displayButtons as dialogButtons
import app.checkbox.AppText as LabelText
import components.TitleTextLeft
import app.checkbox.ScrollWithFooter as scrollWithFooterContent
import app.ui.contract.ContractView
import confirmationstate.ConfirmationState
import confirmationstate.ConfirmationUiState
import bdu.summary.view.IbanRow
import app.theme.AppColors
import app.theme.Typography as AppTypography

/**
 * Lays out, top to bottom: the centred status icon, a 30dp gap, the contract list (Items only),
 * the title, the holder and IBAN row, and the optional copy link.
 */
@Composable
private fun ColumnScope.ConfirmationContent(
    viewData: ConfirmationUiState,
    onClipboardClick: () -> Unit
) {
    // Only the Error state hides the copy link; Confirmed and Items show it, each with its own
    // icon and title.
    val (imageRes, titleRes, showClipboardButton) = when (viewData.confirmationState) {
        ConfirmationState.Error -> Triple(
            R.drawable.ic_lane_warning,
            R.string.bank_details_confirmation_title_failed,
            false,
        )

        ConfirmationState.Confirmed -> Triple(
            R.drawable.ic_lane_active,
            R.string.bank_details_confirmation_title_active,
            true,
        )

        is ConfirmationState.Items -> {
            Triple(
                R.drawable.ic_lane_awaiting_signature,
                R.string.onboarding_modal_title_bank_details_awaiting_signature,
                true,
            )
        }
    }

    // With a null content description, accessibility services skip the icon, and the title below
    // carries the meaning.
    Image(
        painter = painterResource(id = imageRes),
        contentDescription = null,
        modifier = Modifier.align(Alignment.CenterHorizontally),
    )

    Spacer(modifier = Modifier.size(30.dp))

    renderItemList(viewData)

    LabelText(
        text = stringResource(id = titleRes),
        style = AppTypography.title,
    )

    Spacer(modifier = Modifier.size(20.dp))
    IbanRow(
        owner = viewData.holderName,
        iban = viewData.iban,
    )

    // The 20dp gap sits inside the check, so no trailing space is left when the link is hidden.
    if (showClipboardButton) {
        Spacer(modifier = Modifier.size(20.dp))
        // Clicking calls onClipboardClick, which ConfirmationPage supplies from its
        // onSecondaryClick.
        Text(
            text = stringResource(id = R.string.copy_to_clipboard_button_title),
            style = AppTypography.link,
            color = AppColors.palette02,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .clickable(onClick = onClipboardClick),
        )
    }
}

/**
 * Draws nothing unless the state is Items with at least one contract. Otherwise it draws a
 * count-dependent heading, each contract followed by a 10dp gap, and a final 20dp gap.
 */
@Composable
private fun renderItemList(viewData: ConfirmationUiState) {
    val items = (viewData.confirmationState as? ConfirmationState.Items)?.contracts
    // The safe cast gives null for Error and Confirmed, so this one check covers both of those
    // states and an empty contract list.
    if (items.isNullOrEmpty()) return

    // Exactly one contract selects the singular heading; two or more, for example three, select
    // the plural.
    Text(
        text = stringResource(
            if (items.count() == 1) R.string.toggle_mailing_address_modal_confirm_button_text_contract_singular
            else R.string.toggle_mailing_address_modal_confirm_button_text_contract_plural,
        ),
        style = AppTypography.title,
    )
    Spacer(modifier = Modifier.size(10.dp))

    items.forEach { item ->
        ContractView(
            contract = item,
        )
        Spacer(modifier = Modifier.size(10.dp))
    }

    Spacer(modifier = Modifier.size(20.dp))
}

@Composable
fun ConfirmationPage(
    viewData: ConfirmationUiState,
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
) {
    // In Items, exactly one contract gives the singular title and any other count, zero included,
    // gives the plural. An empty Items list therefore shows a plural header while renderItemList
    // draws no list.
    val (titleRes, buttonRes) = when (viewData.confirmationState) {
        // Only Error uses the update button text; Confirmed and Items both use the confirm text.
        ConfirmationState.Error -> R.string.onboarding_modal_title_bank_details_error to R.string.bank_details_confirmation_button_update
        ConfirmationState.Confirmed -> R.string.onboarding_modal_title_bank_details_active to R.string.bank_details_confirmation_button_confirm
        is ConfirmationState.Items ->
            (if (viewData.confirmationState.contracts.count() == 1) R.string.toggle_mailing_address_modal_confirm_button_text_title_confirm_signular else R.string.toggle_mailing_address_modal_confirm_button_text_title_confirm_plural) to
                R.string.bank_details_confirmation_button_confirm
    }

    // The title goes in the header slot, the primary button in the footer slot and
    // ConfirmationContent in scrollableContent; the {} defaults let the page be shown without
    // handlers.
    scrollWithFooterContent(
        header = {
            TitleTextLeft(text = stringResource(titleRes))
        },
        footer = {
            dialogButtons(
                primaryText = stringResource(buttonRes),
                onPrimaryClick = onPrimaryClick,
            )
        },
        scrollableContent = {
            ConfirmationContent(viewData, onSecondaryClick)
        },
    )
}
