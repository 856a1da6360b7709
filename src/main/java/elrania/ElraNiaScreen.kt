/*
 * Lays out the effect-date confirmation screen as scrollable content above a footer. It renders
 * the title, description and date from an EffectDateChange and routes each button tap to one of
 * four callbacks. The object holds no state of its own, and every callback defaults to a no-op, so
 * callers can pass only the actions they need. The scrolling part shows an image, text, the
 * formatted date, a fixed label, an amend button and an optional start-new-quote button. The
 * footer row holds a styled next button beside a dismiss button.
 */
package elrania

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.amd.effectdate.EffectDateChange
import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter
import app.checkbox.markdownLabel
import app.checkbox.titleText
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.render as StyledButton
import app.dialog5.loadingButtonPrimary
import app.helpers.formatDate
import app.theme.AppTheme
import app.theme.Dimens
import app.theme.Typography

object ElraNiaScreen {

    @Composable
    fun ScreenContent(
        viewData: EffectDateChange,
        onOpenEffectDate: () -> Unit = {  },
        onBack: () -> Unit = { },
        onNext: () -> Unit = { },
        onDismiss: () -> Unit = { }
    ) {
        ScrollWithFooter(
            modifier = Modifier.background(AppTheme.colors.secondaryBackground),
            scrollMode = ScrollMode.SCROLLABLE,
            scrollableContent = {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                    // The image has a null content description, so accessibility services treat it
                    // as decorative.
                    Image(painter = painterResource(id = R.drawable.img_tick_challangecode), contentDescription = null)

                    // The title and description arrive as string resource ids in viewData and are
                    // resolved here with stringResource.
                    titleText(bottomPadding = 0.dp, textAlign = TextAlign.Center, text = stringResource(viewData.title))
                    markdownLabel(text = stringResource(viewData.description), style = Typography.titleMedium)

                    Spacer(modifier = Modifier.height(10.dp))

                    // The effect date goes through the formatDate helper and is centered across
                    // the full width in the accent colour.
                    Text(
                        text = viewData.effectDate.formatDate(),
                        modifier = Modifier.fillMaxWidth(),
                        color = AppTheme.colors.accent,
                        textAlign = TextAlign.Center,
                        style = Typography.headlineSmall
                    )

                    Spacer(modifier = Modifier.height(10.dp))

                    // This label comes from a fixed resource, not from viewData, so it reads the
                    // same for every state.
                    markdownLabel(text = stringResource(R.string.transactionHistory_bannerTitle), style = Typography.titleMedium)

                    Spacer(modifier = Modifier.height(30.dp))

                    // Tapping amend calls onOpenEffectDate, which the fragment forwards to
                    // openEffectDate and tracks as a calendar click.
                    loadingButtonPrimary(
                        text = stringResource(R.string.common_amend),
                        colors = ButtonDefaults.indicatorColors(),
                        onClick = onOpenEffectDate
                    )

                    // The spacer and the start-new-quote button are both inside this check, so a
                    // hidden button leaves no extra gap.
                    if (viewData.isNewQuoteVisible) {
                        Spacer(modifier = Modifier.height(20.dp))

                        // This button runs onBack, which the fragment maps to the view model's
                        // onBack plus new-quote click tracking.
                        loadingButtonPrimary(
                            text = stringResource(R.string.common_startNewQuote),
                            colors = ButtonDefaults.indicatorColors(),
                            onClick = onBack,
                        )
                    }
                }
            },
            footer = {
                Row(modifier = Modifier.padding(horizontal = Dimens.contentPadding), horizontalArrangement = Arrangement.spacedBy(10.dp)) {

                    // StyledButton is the imported render alias and receives only onClick, so its
                    // text and look come from its own defaults.
                    StyledButton(
                        onClick = onNext
                    )

                    // With weight(1f), the dismiss button fills whatever row width the styled
                    // button leaves, with 10.dp between them.
                    loadingButtonPrimary(
                        modifier = Modifier.weight(1f),
                        text = stringResource(id = R.string.common_dismiss),
                        onClick = onDismiss
                    )
                }
            }
        )
    }
}
