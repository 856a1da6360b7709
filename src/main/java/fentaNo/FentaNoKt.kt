/*
 * Builds the signature-code validation screen: a scrolling body with the phone number and code
 * field, an optional header with the info screen and step groups, and a footer with the validate
 * and resend actions. Every user action is forwarded to the caller's callbacks, and the code,
 * error and loading flags come back in as parameters, so the screen keeps no input state of its
 * own. A snackbar host shows the success or error toast, choosing which one from the shared
 * holder. A launched effect triggers the toast when the toast parameter becomes non-null.
 */
package fentaNo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dialog5.loadingButtonPrimary
import app.dialog5.loadingButtonTertiary as textButton
import app.checkbox.ErrorToast
import app.checkbox.markdownLabel as MarkdownText
import app.checkbox.SharedState
import app.checkbox.SuccessToast
import app.checkbox.titleText as Title
import app.checkbox.ScrollWithFooter as scrollWithFooter
import app.checkbox.showToast
import app.info.ui.InfoComposables
import stepgroups.StepGroupsContent as StepGroups
import stepgroups.StepGroupsViewState
import app.theme.AppTheme
import app.theme.Dimens
import app.theme.Typography
import datefield.TextFieldWithError
import fr.melrovik.app.R
import fr.melrovik.app.views.bradaRo.tabs.feed.subscription.signature.signatureCode.model.SSignatureCodeToast
import kotlinx.coroutines.launch

@Composable
fun validationPage(
    phoneNumber: String,
    onCodeChange: (String) -> Unit,
    onUpdatePhoneClick: () -> Unit,
    onValidateClick: () -> Unit,
    onResendCodeClick: () -> Unit,
    onBack: () -> Unit = {},
    toast: SSignatureCodeToast? = null,
    code: String,
    isError: Boolean,
    isValidateLoading: Boolean,
    isValidatedEnabled: Boolean = true,
    showInfo: Boolean,
    contract: StepGroupsViewState?
) {
    // The focus manager is read once here and passed into the code field, so pressing Done on the
    // keyboard removes focus from it.
    val focusManager = LocalFocusManager.current

    scrollWithFooter(
        header = {
            Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {

                // The info screen is shown only when the caller asks for it, and it sits above the
                // step groups in the same 16dp-spaced column.
                if (showInfo) {
                    InfoComposables.infoScreen()
                }

                // With a null contract, no step groups are drawn and the header holds only the
                // optional info screen and the spacer.
                contract?.let { StepGroups(state = it) }
            }
            Spacer(Modifier.height(12.dp))
        },
        footer = {
            Column(
                modifier = Modifier.padding(horizontal = Dimens.contentPadding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The loading and enabled flags are separate inputs, so the button can be enabled
                // while loading; enabled defaults to true.
                loadingButtonPrimary(
                    modifier = Modifier.padding(bottom = 32.dp),
                    isLoading = isValidateLoading,
                    enabled = isValidatedEnabled,
                    text = stringResource(R.string.common_validate),
                    onClick = onValidateClick
                )
                // This caption is looked up by a numeric resource id rather than a named R.string
                // entry, and it sits between the validate and resend buttons.
                Text(
                    text = stringResource(2131956822),
                    color = AppTheme.colors.textSecondary,
                    style = Typography.caption
                )
                textButton(
                    text = stringResource(R.string.authent_receive_code_again),
                    testTag = "resend_code",
                    onClick = onResendCodeClick
                )
            }
        }
    ) {
        // The top padding is zero because the header content already sits above the title.
        Title(topPadding = 0.dp, text = stringResource(R.string.signature_checking_code_title))
        Spacer(Modifier.height(20.dp))
        // This is markdown text centred across the full width, and its string is also looked up by
        // a numeric resource id.
        MarkdownText(
            Modifier.fillMaxWidth(),
            stringResource(2131956817),
            Typography.body,
            TextAlign.Center
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = phoneNumber,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = Typography.bodyBold
        )
        textButton(
            text = stringResource(R.string.signature_modify_my_phone),
            testTag = "edit_phone_number",
            onClick = onUpdatePhoneClick
        )
        Spacer(Modifier.height(60.dp))
        // The error slot is empty, so isError only changes the styling, both on this wrapper and
        // on the inner field it is passed to.
        TextFieldWithError(
            modifier = Modifier.padding(horizontal = 30.dp).fillMaxWidth(),
            leoTextField = { PhoneNumberField(focusManager, code, onCodeChange, isError).content() },
            label = { Text(text = stringResource(R.string.signature_code_label)) },
            error = {},
            isError = isError
        )
    }

    // The host state is remembered so that the snackbar queue and the current snackbar survive
    // recompositions of the page.
    val hostState = remember { SnackbarHostState() }
    // This scope lives as long as the page is in composition, not just as long as the effect that
    // launches into it.
    val scope = rememberCoroutineScope()
    SnackbarHost(
        hostState = hostState,
        modifier = Modifier.padding(horizontal = 10.dp).padding(top = 10.dp)
    ) {
        // The shown toast is read from the shared holder, not from the snackbar data.
        val current = SharedState.value
        // When the holder contains anything other than an SSignatureCodeToast, the host draws
        // nothing even while a snackbar is active.
        if (current is SSignatureCodeToast) {
            when (current) {
                SSignatureCodeToast.ResendSuccess -> SuccessToast(
                    title = { Text(text = stringResource(R.string.signature_code_resend_success_title)) },
                    message = { Text(text = stringResource(R.string.signature_code_resend_success_message)) }
                )
                SSignatureCodeToast.Error -> ErrorToast(
                    message = { Text(text = stringResource(R.string.common_error_message)) }
                )
            }
        }
    }

    // When a toast arrives: dismiss the one on screen, notify the caller, then show the new one.
    val isToastVisible = toast != null
    // The effect is keyed on whether a toast is present, not on the toast itself, so replacing one
    // non-null toast with another does not run it again.
    LaunchedEffect(key1 = isToastVisible) {
        if (isToastVisible) {
            hostState.currentSnackbarData?.dismiss()
            onBack()
            // The toast is shown in the page scope, so if the key flips back to false and the
            // effect is cancelled, the toast already started is not cut off.
            scope.launch { hostState.showToast(toast, SnackbarDuration.Short) }
        }
    }

}
