/*
 * Builds the new offer welcome and help screen in Jetpack Compose from one
 * NewOfferBodyInformationViewData. HelpContent shows an optional information section above a help
 * card, and the view data's isSmerra flag switches the header to a co-branded one and adds an
 * email consent checkbox. The caller owns that checkbox state as a MutableState, so the screen
 * writes the user's choice straight back into it. Every button, and the privacy text, only
 * forwards its click to a lambda passed in, so no navigation or loading happens here.
 */
package newoffer

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.info.ui.InfoComposables.brandedLayout as BrandedLayout
import app.theme.AppColors
import app.theme.Typography
import app.dialog5.IconTextButton as iconTextButton
import app.ui.cardselect.ContentWidgets.surface
import app.checkbox.titleText as HeadlineText
import app.checkbox.markdownLabel as MarkdownText
import app.checkbox.LeoCheckBoxCard as selectableCheckbox
import app.markdown.MarkdownRenderer.TextOption
import app.markdown.MarkdownToken
import fr.melrovik.app.R
import newoffer.NewOfferBodyInformationItem as InformationItem

/**
 * Entry composable. It renders the information section only when informationList is non-null, then
 * always renders the help body, passing the callbacks and sendEmail through unchanged.
 */
@Composable
fun HelpContent(
    modifier: Modifier = Modifier,
    viewData: NewOfferBodyInformationViewData,
    sendEmail: MutableState<Boolean>,
    onLinkClick: (InformationLink) -> Unit,
    onPolicyPrivacyClick: () -> Unit,
    onFaqClick: () -> Unit,
    onCompareClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null list skips the whole section, header image and title included. An empty but
        // non-null list still shows the header, title and surrounding spacers with no items.
        viewData.informationList?.let { informationList ->
            InformationList(
                informationList = informationList,
                isPartner = viewData.isSmerra,
            )
        }

        HelpBody(
            viewData = viewData,
            onLinkClick = onLinkClick,
            sendEmail = sendEmail,
            onFaqClick = onFaqClick,
            onCompareClick = onCompareClick,
            onPolicyPrivacyClick = onPolicyPrivacyClick,
        )
    }
}

/**
 * Draws a centred header, then one icon, title and description block per item, in list order.
 */
@Composable
private fun InformationList(
    informationList: List<InformationItem>,
    isPartner: Boolean,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The partner branch shows two logos tinted with the primary colour at 30% alpha and the
        // partner title. The other branch shows an 80dp illustration and the default title, so
        // only the header differs between the two cases.
        if (isPartner) {
            // Partner offers get a co-branded header instead of the default illustration
            BrandedLayout(
                melrovikIcon = {
                    Image(
                        painter = painterResource(id = R.drawable.ic_logo),
                        contentDescription = null,
                    )
                },
                smerraImage = {
                    Image(
                        painter = painterResource(id = R.drawable.ic_partner_logo),
                        contentDescription = null,
                    )
                },
                tint = MaterialTheme.colors.primary.copy(alpha = 0.3f),
            )

            Spacer(modifier = Modifier.height(16.dp))
            HeadlineText(
                textAlign = TextAlign.Center,
                text = stringResource(id = R.string.new_offer_welcome_partner_title),
            )
        } else {
            Image(
                painter = painterResource(id = R.drawable.ic_heart_phone),
                contentDescription = null,
                modifier = Modifier.height(80.dp),
            )
            Spacer(modifier = Modifier.height(16.dp))
            HeadlineText(
                textAlign = TextAlign.Center,
                text = stringResource(id = R.string.new_offer_welcome_title),
            )
        }

        // The items are separated by spacedBy(28.dp), which adds space only between items and not
        // after the last. The trailing 32dp spacer supplies the bottom gap; with three items the
        // column holds 2 × 28 = 56dp of gaps.
        Spacer(modifier = Modifier.height(40.dp))
        Column(
            verticalArrangement = Arrangement.spacedBy(28.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            informationList.forEach { item ->
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // iconResId, title and description are resource ids resolved at composition.
                    // An id that does not match a resource makes painterResource or stringResource
                    // throw.
                    Image(
                        painter = painterResource(id = item.iconResId),
                        contentDescription = null,
                        modifier = Modifier.height(40.dp),
                    )

                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = stringResource(id = item.title),
                        textAlign = TextAlign.Center,
                        style = Typography.titleLarge,
                    )

                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = stringResource(id = item.description),
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(32.dp))
    }
}

/**
 * Takes a string resource id rather than text, so callers can pass R.string constants or
 * link.type.labelResId directly. Every action shares the forward arrow icon and start-aligned
 * label.
 */
@Composable
private fun ActionButton(
    @StringRes text: Int,
    onClick: () -> Unit,
) {
    iconTextButton(
        text = stringResource(id = text),
        textAlign = TextAlign.Start,
        icon = painterResource(id = R.drawable.ic_arrow_forward),
        onClick = onClick,
    )
}

/**
 * Draws the help card: a banner, headline and markdown intro, then the action buttons, the
 * optional consent checkbox and the privacy policy text.
 */
@Composable
private fun HelpBody(
    viewData: NewOfferBodyInformationViewData,
    onLinkClick: (InformationLink) -> Unit,
    sendEmail: MutableState<Boolean>,
    onFaqClick: () -> Unit,
    onCompareClick: () -> Unit,
    onPolicyPrivacyClick: () -> Unit,
) {
    surface(
        containerColor = AppColors.palette01,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The height is fixed at 150dp and the image is scaled to fill the width. A drawable
            // whose scaled height exceeds 150dp is cut off vertically.
            Image(
                painter = painterResource(R.drawable.ic_help_heart),
                contentDescription = null,
                modifier = Modifier
                    .height(150.dp)
                    .fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )

            Column(
                modifier = Modifier.padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                HeadlineText(
                    topPadding = 0.dp,
                    bottomPadding = 16.dp,
                    style = Typography.displayMedium,
                    text = stringResource(id = R.string.new_offer_welcome_1_title),
                )

                MarkdownText(
                    text = stringResource(id = R.string.new_offer_welcome_1_text),
                    style = Typography.titleMedium,
                )

                Spacer(modifier = Modifier.height(32.dp))

                // Fixed button order: compare (only when displayPlanComparison is true), then one
                // button per entry of linkList in list order, then FAQ, which is always shown.
                if (viewData.displayPlanComparison) {
                    ActionButton(
                        text = R.string.new_offer_welcome_button_compare_programs,
                        onClick = onCompareClick,
                    )
                }

                viewData.linkList.forEach { link ->
                    ActionButton(
                        text = link.type.labelResId,
                        onClick = { onLinkClick(link) },
                    )
                }

                ActionButton(
                    text = R.string.new_offer_welcome_button_faq,
                    onClick = onFaqClick,
                )

                // The consent checkbox appears only for partner offers. Hiding it does not reset
                // sendEmail, so a value set earlier stays in the caller's state.
                if (viewData.isSmerra) {
                    Spacer(modifier = Modifier.height(16.dp))
                    // checked reads sendEmail.value during composition and the toggle writes the
                    // new value back. That write invalidates this scope, so the checkbox redraws
                    // with the state the caller sees, with no local copy to keep in sync.
                    selectableCheckbox(
                        checked = sendEmail.value,
                        onCheckedChange = { value -> sendEmail.value = value },
                        content = {
                            Text(text = stringResource(id = R.string.new_offer_questionnaire_approval_title))
                        },
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))
                // The clickable modifier covers the whole privacy text, not just a link span
                // inside the markdown, so a tap anywhere on it calls onPolicyPrivacyClick.
                MarkdownText(
                    text = stringResource(id = R.string.new_offer_welcome_privacy_policy_link),
                    style = Typography.bodySmall,
                    modifier = Modifier
                        .clickable(
                            onClick = onPolicyPrivacyClick,
                        ),
                ) {
                    // Code spans are drawn in the accent colour with the dedicated font
                    addOption(MarkdownToken.Code, TextOption.TextOptionColor(AppColors.palette02))
                    addOption(
                        MarkdownToken.Code,
                        TextOption.TextOptionFont(Font(R.font.markdown_code).toFontFamily()),
                    )
                }
            }
        }
    }
}
