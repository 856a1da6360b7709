/*
 * Draws a scrollable page with three parts: the shared title lambda as header, a body that lists
 * one ClaimView per bank detail under a section title, and a footer with a single primary button.
 * Item taps and the button both go out through caller-supplied callbacks, and each callback does
 * nothing by default.
 */
package app.claims.ui5

import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import bankdetails3.ReusableIbanViewState
import app.checkbox.LeoScrollableContentPage
import app.dialog5.displayButtons as dialogButtons
import app.theme.AppColors
import app.theme.Typography as AppTypography
import fr.melrovik.app.R
import iban.reuse.ZalmeRoChoiceViewState

object VerificationScreen {

    @Composable
    fun LanriFenVerificationScreen(
        modifier: Modifier = Modifier,
        viewData: ZalmeRoChoiceViewState,
        onItemClick: (ReusableIbanViewState) -> Unit = {},
        onClick: () -> Unit = {},
    ) {
        LeoScrollableContentPage(
            modifier = modifier,
            header = ComposableSingletons.contentLambda,
            footer = {
                dialogButtons(
                    primaryText = stringResource(R.string.claim_replacement_verification_balise_btn_add),
                    onPrimaryClick = onClick,
                )
            },
        )
        {
            Text(
                text = stringResource(R.string.claim_replacement_verification_balise_cell_header_title),
                style = AppTypography.titleMedium,
                color = AppColors.textPrimary,
                modifier = Modifier.padding(bottom = 16.dp),
            )
            // An empty bankDetails list leaves only the section title in the body.
            viewData.bankDetails.forEach {
                // The click lambda is remembered with onItemClick and the item as keys. It is
                // rebuilt only when either of them changes, and each row passes its own item to
                // onItemClick.
                ClaimView(
                    modifier = Modifier.padding(top = 12.dp),
                    viewData = it,
                    onClick = remember(onItemClick, it) { {  onItemClick(it) } },
                )
            }
        }
    }
}
