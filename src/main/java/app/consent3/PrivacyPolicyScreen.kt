/*
 * Builds a Compose consent screen: a scrollable page shows a drag handle, centered markdown intro
 * text and a tappable card of markdown policy text, with a footer row of deny and accept loading
 * buttons. The caller's ConsentViewState supplies the isDenying and isAccepting flags that put
 * each button into its loading state. Taps go back to the caller only through the onAccept, onDeny
 * and onPrivacyPolicyClick callbacks. All three callbacks default to no-ops, so the page renders
 * without any of them wired.
 */
package app.consent3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.checkbox.LeoScrollableContentPage
import app.checkbox.markdownLabel as LeoTextMarkdown
import consent.ConsentViewState
import app.dialog5.DialogButtonDefaults as AppButtonDefaults
import app.dialog5.LoadingButton
import app.markdown.MarkdownRenderer
import app.markdown.MarkdownToken
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import app.theme.AppColors
import app.theme.Dimens
import app.theme.Typography

/**
 * Privacy policy consent page: the policy text above a footer with two buttons.
 */
@Composable
fun PrivacyPolicyPage(
    viewState: ConsentViewState,
    onAccept: () -> Unit = {},
    onDeny: () -> Unit = {},
    onPrivacyPolicyClick: () -> Unit = {},
) {
    // Page padding is set to 0.dp, so the footer row and the content set their own horizontal
    // inset with Dimens.paddingSmall, and IntrinsicSize.Min sizes the page to its content's
    // minimum intrinsic height.
    LeoScrollableContentPage(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(15.dp))
            .height(IntrinsicSize.Min),
        footer = {
            Row(
                modifier = Modifier.padding(horizontal = Dimens.paddingSmall),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Both buttons take weight 1f, so the row splits its width evenly between them
                // after the 10.dp gap, with deny on the leading side.
                val denyText = stringResource(2131952967)
                val denyColors = AppButtonDefaults.secondaryColors()
                // Each button reads only its own loading flag, so a pending deny shows a spinner
                // on deny alone.
                LoadingButton(
                    modifier = Modifier.weight(1f),
                    buttonText = denyText,
                    colors = denyColors,
                    isLoading = viewState.isDenying,
                    onClick = onDeny,
                )
                val acceptText = stringResource(2131952866)
                val acceptColors = AppButtonDefaults.primaryColors()
                LoadingButton(
                    modifier = Modifier.weight(1f),
                    buttonText = acceptText,
                    colors = acceptColors,
                    isLoading = viewState.isAccepting,
                    onClick = onAccept,
                )
            }
        },
        horizontalPadding = 0.dp,
        verticalPadding = 0.dp,
    ) {
        PrivacyPolicyContent(onPrivacyPolicyClick)
    }
}

/**
 * The opt-in is needed because BottomSheetDefaults.DragHandle is an experimental Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PrivacyPolicyContent(onPrivacyPolicyClick: () -> Unit) {
    Column {
        BottomSheetDefaults.DragHandle()
        val policyAnnotatedStart = stringResource(R.string.PdApp_ConsentPrivacyPolicyAnnotatedStart)

        LeoTextMarkdown(
            modifier = Modifier.padding(horizontal = Dimens.paddingSmall),
            text = policyAnnotatedStart,
            style = Typography.body,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Modifier order matters: padding before clip and background insets the card, clickable
        // after clip makes the whole rounded card the touch target with its ripple clipped, and
        // the final 16.dp padding spaces the text inside the card.
        LeoTextMarkdown(
            modifier = Modifier
                .padding(horizontal = Dimens.paddingSmall)
                .clip(RoundedCornerShape(15.dp))
                .background(AppColors.cardBackground)
                .clickable(role = Role.Button, onClick = onPrivacyPolicyClick)
                .padding(16.dp),
            text = stringResource(R.string.PdApp_ConsentPrivacyPolicyAnnotatedFont),
            style = Typography.body,
            color = AppColors.palette25,
        ) {
            // Code spans get their own color and font.
            addOption(
                MarkdownToken.Code,
                MarkdownRenderer.TextOption.TextOptionColor(AppColors.palette13),
            )
            // Both options are registered against MarkdownToken.Code, so code spans get palette13
            // and the italic font together, while other text uses the palette25 color argument.
            addOption(
                MarkdownToken.Code,
                MarkdownRenderer.TextOption.TextOptionFont(
                    FontFamily(Font(R.font.finland_italic)),
                ),
            )
        }
    }
}
