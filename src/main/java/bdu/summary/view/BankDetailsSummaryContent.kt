/*
 * Renders the bank-details summary screen from a BDUSummaryViewState. It shows a title, a rounded
 * card with the account owner and IBAN, and then one ContractView per contract. All of this sits
 * inside a scrolling area whose footer holds an accept button and a reject button. The screen
 * keeps no state of its own: the caller passes in both button callbacks, and any callback left out
 * defaults to a function that does nothing.
 */
package bdu.summary.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.checkbox.ScrollWithFooter
import app.dialog5.displayButtons as DialogButtons
import app.text2.applyPhoneMask
import app.theme.AppColors
import app.theme.Typography
import bdu.summary.BDUSummaryViewState
import app.ui.contract.ContractView

@Composable
fun BankDetailsSummaryContent(
    viewData: BDUSummaryViewState,
    onFirstAction: () -> Unit = ::ignoreFirstAction,
    onSecondAction: () -> Unit = ::ignoreSecondAction,
) {
    // The header slot is empty, and the buttons go in the footer slot rather than in the trailing
    // lambda that holds the scrolled content.
    ScrollWithFooter(
        header = {},
        footer = {
            val firstButton = stringResource(R.string.bdu_summary_accept)
            val secondButton = stringResource(R.string.bdu_summary_reject)

            DialogButtons(
                primaryText = firstButton,
                secondaryText = secondButton,
                onPrimaryClick = onFirstAction,
                onSecondaryClick = onSecondAction,
            )
        }
    ) {
        Text(
            text = stringResource(R.string.bdu_summary_title),
            style = Typography.bodyLarge,
        )
        Spacer(modifier = Modifier.height(20.dp))
        IbanRow(owner = viewData.owner, iban = viewData.iban)
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = stringResource(R.string.bdu_summary_contract_title),
            style = Typography.bodyLarge,
        )
        // Each contract gets its own 10 dp spacer above it, so with an empty list the contract
        // title is the last element and has no gap after it.
        for (item in viewData.contractsViewDataList) {
            Spacer(modifier = Modifier.height(10.dp))
            ContractView(contract = item)
        }
    }
}

/**
 * These default targets for the two callbacks return Unit and have no side effects.
 */
private fun ignoreFirstAction() = Unit

private fun ignoreSecondAction() = Unit

@Composable
fun IbanRow(owner: String, iban: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.medium)
            .background(AppColors.palette14)
            .padding(horizontal = 10.dp, vertical = 10.dp)
    ) {
        Column {
            Text(
                text = stringResource(R.string.bdu_summary_account_owner),
                style = Typography.labelMedium,
            )
            Text(
                text = owner,
                style = Typography.bodyMedium,
            )
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = stringResource(R.string.bdu_summary_account_iban),
                style = Typography.labelMedium,
            )
            // The IBAN is passed through applyPhoneMask with the "####" pattern before display,
            // while the owner is shown exactly as given.
            Text(
                text = iban.applyPhoneMask("####"),
                style = Typography.bodyMedium,
            )
        }
    }
}
