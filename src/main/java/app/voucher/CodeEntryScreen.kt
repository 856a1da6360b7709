/*
 * Renders a code-entry page with a title header, a body holding a paragraph, a tinted tag icon and
 * a centred text field, and a footer with one continue button. Everything shown comes from the
 * GalvoRixViewState passed in. Typed text only leaves through onValueChange, so the field displays
 * whatever code the caller stores next. The codeValidity status drives both the field's error
 * styling and the error text beneath it, through statusMessageRes, which maps each DealStatus to a
 * string resource.
 */
package app.voucher

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkbox.LeoScrollableContentPage
import app.checkbox.drawTintedPainter
import app.deals.codeentry.GalvoRixViewState
import app.dialog5.displayButtons as DialogButtons
import app.theme.AppColors
import app.theme.Typography
import datefield.TextField as LeoTextField
import datefield.TextFieldLayout
import deals.code.DealStatus
import fr.melrovik.app.R

@Composable
private fun CodeEntryBody(
    modifier: Modifier = Modifier,
    viewState: GalvoRixViewState,
    onValueChange: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(stringResource(R.string.deals_code_popup_enter_paragraph_1))
        Spacer(Modifier.height(32.dp))
        drawTintedPainter(
            painter = painterResource(R.drawable.ic_tag_filled),
            contentDescription = null,
            tint = AppColors.palette06,
            padding = 28.dp,
            margin = 48.dp,
            background = AppColors.palette05
        )
        Spacer(Modifier.height(24.dp))
        // A null code is shown as an empty string, so the placeholder appears. The error slot
        // resolves its text through statusMessageRes. A null or VALID status yields no text and
        // nothing is drawn, which matches isError being false in those cases. For example, EXPIRED
        // sets isError to true and shows the expired message.
        TextFieldLayout(
            leoTextField = {
                LeoTextField(
                    value = viewState.code ?: "",
                    onValueChange = onValueChange,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    textStyle = Typography.titleSmall.copy(textAlign = TextAlign.Center),
                    placeholder = CodeEntrySingletons.textFieldContent,
                    // any known status other than VALID marks the field as erroneous
                    isError = viewState.codeValidity != null && viewState.codeValidity != DealStatus.VALID
                )
            },
            error = {
                val errorText = viewState.codeValidity
                    ?.statusMessageRes()
                    ?.let { stringResource(it) }
                errorText?.let { Text(it) }
            },
        )
    }
}

/**
 * The callbacks default to no-ops, so the screen can be called with only a view state, as
 * CodeEntrySingletons does.
 */
@Composable
internal fun CodeEntryScreen(
    modifier: Modifier = Modifier,
    viewState: GalvoRixViewState,
    onBack: () -> Unit = {},
    onValueChange: (String) -> Unit = {},
) {
    // The continue button is enabled only when canContinue is true and isLoading is false. With
    // canContinue true and isLoading true, it stays disabled.
    LeoScrollableContentPage(
        modifier = modifier,
        header = CodeEntrySingletons.scrollPageContent,
        footer = {
            DialogButtons(
                primaryText = stringResource(R.string.common_continue),
                primaryEnabled = viewState.canContinue && !viewState.isLoading,
                onPrimaryClick = onBack
            )
        },
        content = {
            CodeEntryBody(
                viewState = viewState,
                onValueChange = onValueChange
            )
        }
    )
}

/**
 * The when has no else branch, so adding a DealStatus constant stops this from compiling until
 * that constant is mapped. Only VALID maps to null.
 */
private fun DealStatus.statusMessageRes(): Int? {
    return when (this) {
        DealStatus.VALID -> null
        DealStatus.INVALID -> R.string.deals_code_error_extra_code_not_valid
        DealStatus.EXPIRED -> R.string.dicounts_error_retailer_code_expired
        DealStatus.LIMIT_REACHED -> R.string.dicounts_error_retailer_code_limit_reached
        DealStatus.ALREADY_USED -> R.string.dicounts_error_retailer_code_already_used
        DealStatus.ALREADY_USED_ON_OTHER_CONTRACT -> R.string.dicounts_error_retailer_code_already_used_on_other_contract
        DealStatus.CONTRACT_NOT_FOUND -> R.string.dicounts_error_retailer_code_contract_not_found
    }
}
