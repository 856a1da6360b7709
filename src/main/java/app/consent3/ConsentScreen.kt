/*
 * Draws a consent screen as a scrollable page: a card summary, a line of text that includes the
 * contract reference, and a checkbox card, with an accept button in the footer. ConsentPage holds
 * the checkbox state and passes both the value and a setter lambda down to drawConsentContent. The
 * accept button is enabled only while that value is true. drawConsentContent takes all its other
 * data from viewState.context and draws nothing when that is null. Info taps and accept taps go
 * straight to the caller's callbacks.
 */
package app.consent3

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import consent.ConsentViewState
import app.dialog5.DialogButtonDefaults as ButtonDefaults
import app.dialog5.LoadingButton
import app.dialog7.ShowDialogIcon
import app.markdown.MarkdownRenderer.TextOption
import app.markdown.MarkdownToken
import app.theme.AppColors
import app.theme.AppTheme
import app.theme.Dimens
import app.theme.Typography
import app.checkbox.LeoCheckBoxCard
import app.checkbox.LeoScrollableContentPage
import app.checkbox.markdownText
import app.ui.cardselect.ContentWidgets.surface

/**
 * Holds no state of its own: the checkbox value comes in as confirmed, and every toggle is
 * reported through onCheckedChange, so the caller decides whether the box actually changes.
 */
@Composable
private fun drawConsentContent(
    confirmed: Boolean,
    viewState: ConsentViewState,
    onInfoClick: () -> Unit,
    onCheckedChange: (Boolean) -> Unit,
) {
    // A null context skips the whole column, which leaves the page body empty. The footer button
    // is drawn in ConsentPage, so it still shows in that case.
    val context = viewState.context ?: return

    Column {

        ShowDialogIcon()

        markdownText(
            modifier = Modifier.padding(horizontal = Dimens.contentPadding),
            text = stringResource(R.string.consent_header_title),
            style = Typography.headlineLarge,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(20.dp))

        Divider(modifier = Modifier.padding(horizontal = Dimens.contentPadding))

        Spacer(modifier = Modifier.height(12.dp))

        surface(
            modifier = Modifier.padding(horizontal = Dimens.contentPadding),
            containerColor = AppColors.titleText,
        ) {

            Row(
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {

                // Falls back to R.drawable.ic_orders when the card is missing or its icon is null.
                // The image is decorative, so it has no content description.
                Image(
                    painter = painterResource(context.card?.icon ?: R.drawable.ic_orders),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                )

                CompositionLocalProvider(
                    LocalTextStyle provides Typography.bodyLarge,
                ) {
                    Column {
                        // The title is uppercased before it is rendered. A missing card gives an
                        // empty string, so the column is still laid out without crashing.
                        markdownText(
                            text = context.card?.title?.uppercase() ?: "",
                            style = Typography.itemDescription,
                            textAlign = TextAlign.Start,
                        )

                        markdownText(
                            text = context.card?.subtitle ?: "",
                            style = Typography.caption,
                            textAlign = TextAlign.Start,
                            color = AppTheme.colors.textSecondary,
                        )
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(12.dp))

        Divider(modifier = Modifier.padding(horizontal = Dimens.contentPadding))

        Spacer(modifier = Modifier.height(8.dp))

        // contractReference is passed as a format argument to the string resource, so that
        // resource must contain a placeholder for it.
        markdownText(
            modifier = Modifier.padding(horizontal = Dimens.contentPadding),
            text = stringResource(R.string.consent_header_subtitle, context.contractReference),
            style = Typography.bodyLarge,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(20.dp))

        // Whether the box shows as checked depends only on confirmed. It changes only after the
        // caller updates its state and the screen recomposes with the new value.
        LeoCheckBoxCard(
            modifier = Modifier.padding(16.dp),
            checked = confirmed,
            onCheckedChange = onCheckedChange,
        ) {
            // The whole body text acts as a button that calls onInfoClick, and it is announced
            // with the button role for accessibility.
            markdownText(
                modifier = Modifier.clickable(role = Role.Button, onClick = onInfoClick),
                text = stringResource(R.string.consent_body),
                // Code spans get a highlight color and their own font
                configure = {
                    addOption(MarkdownToken.Code, TextOption.TextOptionColor(AppColors.highlight))
                    addOption(MarkdownToken.Code, TextOption.TextOptionFont(FontFamily(Font(R.font.code_font))))
                },
            )
        }
    }
}

@Composable
fun ConsentPage(
    viewState: ConsentViewState,
    onAcceptClick: () -> Unit = {},
    onInfoClick: () -> Unit = {},
) {
    // Starts false, so accept is disabled until the user ticks the box. Because this uses remember
    // rather than rememberSaveable, the value is lost on configuration changes. It is also not
    // reset when viewState changes.
    var confirmationChecked by remember { mutableStateOf(false) }

    // The page is clipped to 15dp rounded corners and given its minimum intrinsic height. Its own
    // padding is zero because the inner elements apply Dimens.contentPadding themselves.
    LeoScrollableContentPage(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(15.dp))
            .height(IntrinsicSize.Min),
        footer = {
            Row(
                modifier = Modifier.padding(horizontal = Dimens.contentPadding),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // The button is the only child with weight 1f, so it takes the full width of the
                // row.
                LoadingButton(
                    modifier = Modifier.weight(1f),
                    buttonText = stringResource(R.string.consent_accept),
                    colors = ButtonDefaults.primaryColors(),
                    enabled = confirmationChecked,
                    onClick = onAcceptClick,
                )
            }
        },
        horizontalPadding = 0.dp,
        verticalPadding = 0.dp,
    ) {

        // The trailing lambda is onCheckedChange. It writes the toggle back into
        // confirmationChecked, which in turn enables or disables the accept button.
        drawConsentContent(confirmationChecked, viewState, onInfoClick) { value ->
            confirmationChecked = value
        }
    }
}
