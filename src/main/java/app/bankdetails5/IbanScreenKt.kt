/*
 * Renders the bank-details screen from a BankDetailsViewState. It shows a full-size loader while
 * loading or when there is no data, and otherwise picks one of three layouts from the viewData
 * variant. IbanScreen is the only public entry point, and each private composable draws one state.
 * The two click callbacks default to no-ops and pass straight through: the add callback to the
 * empty state and the modify callback to the validated details. None of the layouts hold state of
 * their own, so each recomposition redraws purely from the given viewState.
 */
package app.bankdetails5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkbox.ButtonSize
import app.checkbox.LeoScrollableContentPage
import app.checkbox.ButtonWithIcon
import app.checkbox.drawTintedPainter
import app.checkbox.titleText
import app.dialog5.loadingButtonPrimary
import app.dialog5.loadingButtonSecondary
import app.summary2.SummaryLoader
import app.text2.applyPhoneMask
import app.theme.AppColors
import app.theme.Dimens
import app.theme.Typography
import bank.details.BankDetailsViewData
import bank.details.BankDetailsViewState
import androidx.compose.ui.graphics.Color
import fr.melrovik.app.R

@Composable
fun IbanScreen(
    viewState: BankDetailsViewState,
    onAddIbanClick: () -> Unit = {},
    onModifyClick: () -> Unit = {}
) {
    // Loading takes priority over data: with isLoading true, the loader shows even if viewData is
    // already a Validated value, so a refresh never flashes stale details.
    if (viewState.isLoading || viewState.viewData == null) {
        SummaryLoader(modifier = Modifier.fillMaxSize())
    } else {
        // Only the Validated variant carries data, an IBAN string and an account holder;
        // NotStarted and Unavailable are matched as single objects.
        when (val d = viewState.viewData) {
            BankDetailsViewData.NotStarted -> {
                AddIbanEmptyState(onAddIbanClick)
            }

            is BankDetailsViewData.Validated -> {
                IbanDetails(
                    obfuscatedIban = d.iban,
                    holder = d.accountHolder,
                    onModifyClick = onModifyClick,
                )
            }

            BankDetailsViewData.Unavailable -> {
                IbanHiddenPlaceholder()
            }
        }
    }
}

@Composable
private fun AddIbanEmptyState(onAddIbanClick: () -> Unit) {
    // The illustration, texts and button are centred both ways inside the padded full-size column,
    // so the empty state sits in the middle of the screen.
    Column(
        modifier = Modifier
            .padding(Dimens.contentPadding)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        drawTintedPainter(
            painter = painterResource(R.drawable.bank_data_edit),
            contentDescription = null,
            background = AppColors.palette14,
            modifier = Modifier.size(width = 96.dp, height = 120.dp),
            tint = Color.Unspecified
        )
        Spacer(modifier = Modifier.height(30.dp))
        Text(
            text = stringResource(R.string.Onb_Tile_Bank_Data_NoData_Title),
            textAlign = TextAlign.Center,
            style = Typography.displayMedium
        )
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = stringResource(R.string.Onb_Tile_Bank_Data_NoData_Subtitle),
            textAlign = TextAlign.Center,
            style = Typography.bodyLarge
        )
        Spacer(modifier = Modifier.height(30.dp))
        // isLoading is fixed to false, so this button never shows a loading state itself; any
        // progress after the click appears through viewState.isLoading and the loader above.
        loadingButtonSecondary(
            isLoading = false,
            text = stringResource(R.string.Onb_Tile_Bank_Data_NoData_Button),
            onClick = onAddIbanClick
        )
    }
}

@Composable
private fun IbanDetails(obfuscatedIban: String, holder: String, onModifyClick: () -> Unit) {
    // The modify button is passed as the page footer, apart from the title and IBAN row given as
    // the page content.
    LeoScrollableContentPage(
        footer = {
            loadingButtonPrimary(
                modifier = Modifier.padding(horizontal = Dimens.contentPadding),
                text = stringResource(R.string.Onb_Tile_Bank_Data_Validated_Button),
                onClick = onModifyClick
            )
        }
    ) {
        titleText(text = stringResource(id = R.string.BankDataPage_Title), horizontalPadding = 0.dp)
        Spacer(modifier = Modifier.height(30.dp))
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Color.Unspecified leaves the drawable's own colours untouched instead of tinting the
            // icon.
            Icon(
                painter = painterResource(R.drawable.bank_data_edit),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                tint = Color.Unspecified
            )
            Spacer(modifier = Modifier.width(16.dp))
            // The order of steps matters little for the bullets, since uppercase leaves '*' alone;
            // for example "fr76****1234" becomes "FR76••••1234" before grouping.
            Column {
                // Masked characters are shown as bullets, grouped in blocks of four
                Text(
                    text = obfuscatedIban.uppercase().replace("*", "•").applyPhoneMask("####"),
                    style = Typography.bodyMedium
                )
                Text(
                    text = holder,
                    style = Typography.bodyLarge
                )
            }
        }
    }
}

@Composable
private fun IbanHiddenPlaceholder() {
    // No IBAN or holder reaches this layout, so it shows only a title and fixed bullets next to an
    // FAQ button.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.contentPadding)
    ) {
        Icon(
            painter = painterResource(R.drawable.bank_data_edit),
            contentDescription = null,
            modifier = Modifier.size(40.dp),
            tint = Color.Unspecified
        )
        Spacer(modifier = Modifier.width(16.dp))
        Column {
            Text(
                text = stringResource(R.string.BankDataPage_Hidden_Title),
                style = Typography.bodyMedium
            )
            // Always exactly four bullets, whatever the real length of the hidden IBAN.
            Text(
                text = "••••",
                style = Typography.bodyMedium
            )
        }
        // The weighted spacer takes all the remaining row width, pushing the FAQ button to the
        // row's end edge.
        Spacer(modifier = Modifier.weight(1f))

        ButtonWithIcon(
            containerColor = AppColors.palette21,
            label = stringResource(R.string.BankDataPage_Error_GoToFaq),
            size = ButtonSize.Large()
        )
    }
}
