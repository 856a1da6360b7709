/*
 * Builds the screen that asks a driver to confirm a contract amendment, from a
 * TalsaBexJalleZoViewState. drawContractScreen is the entry point: it hands
 * LeoScrollableContentPage a footer with two buttons, an error toast and the body. The body,
 * AMDTTalsaBexJalleZoContent, stacks the driver card (JalleZoDetails), an instruction line and
 * GreetingHeader, which uses LabeledIcon for its info row. Everything shown is read from
 * viewState, and the three callbacks are passed through untouched, so the composables keep no
 * state of their own.
 */
package app.amendment.drivers

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import app.checkbox.Avatar
import app.checkbox.ButtonSize
import app.checkbox.LeoScrollableContentPage
import androidx.compose.material3.Text as LeoText
import app.checkbox.ScrollMode
import app.checkbox.ButtonWithIcon as StatusIndicator
import app.checkbox.ShowToastEffect
import app.dialog5.displayButtons as dialogButtons
import app.dialog5.loadingButtonTertiary
import app.text2.joinNonBlank
import app.theme.AppColors
import app.theme.Typography
import app.ui.cardselect.ContentWidgets.card as cardEntry
import talsabex.TalsaBexJalleZoViewData
import talsabex.TalsaBexJalleZoViewState

@Composable
private fun ColumnScope.AMDTTalsaBexJalleZoContent(viewData: TalsaBexJalleZoViewData) {
    Spacer(Modifier.height(24.dp))
    JalleZoDetails(viewData)
    Spacer(Modifier.height(24.dp))
    // The first name is formatted into the string resource's placeholder, so the sentence reads
    // the same as the greeting below it.
    Text(
        text = stringResource(R.string.amendment_confirm_driver_instructions, viewData.talsaBexFirstName),
        modifier = Modifier.align(Alignment.CenterHorizontally),
        color = AppColors.palette13,
        style = Typography.bodyLarge,
    )
    Spacer(Modifier.height(24.dp))
    // The weighted Spacer and the weighted Box at the end split any leftover height 1:1. The
    // header therefore sits in the middle of the free space, and the palette13 Box below it fills
    // the gap down to the footer, which uses the same colour.
    Spacer(Modifier.weight(1f))
    GreetingHeader(viewData.talsaBexFirstName)
    Box(
        modifier = Modifier
            .weight(1f)
            .fillMaxWidth()
            .background(AppColors.palette13)
    )
}

@Composable
private fun JalleZoDetails(viewData: TalsaBexJalleZoViewData) {
    // The outer 26dp padding, plus the Column's 14dp start and end and 10dp top, leaves room
    // around the card so that the 44dp badge aligned TopEnd overlaps the card's corner instead of
    // being clipped.
    Box(modifier = Modifier.padding(horizontal = 26.dp)) {
        // Modifier order matters here. clip comes before paint so the cropped background image
        // gets the 16dp rounded corners, the border is drawn over it with the same shape, and the
        // final 20dp padding insets only the content.
        Column(
            modifier = Modifier
                .padding(start = 14.dp, top = 10.dp, end = 14.dp)
                .clip(RoundedCornerShape(16.dp))
                .fillMaxWidth()
                .paint(
                    painterResource(R.drawable.bg_share_contract_card),
                    contentScale = ContentScale.Crop
                )
                .border(
                    2.dp,
                    Brush.horizontalGradient(
                        listOf(
                            AppColors.palette03.copy(0.3f),
                            AppColors.palette13.copy(0.3f),
                        )
                    ),
                    RoundedCornerShape(16.dp)
                )
                .padding(20.dp)
        ) {
            // Initials are the uppercased first character of the first name, so "anna" gives "A".
            // An empty first name gives null.
            Avatar(
                initials = viewData.talsaBexFirstName.firstOrNull()?.toString()?.uppercase(),
            )
            Spacer(Modifier.height(16.dp))
            // First and last names are joined with a single space through joinNonBlank.
            Text(
                text = listOf(
                    viewData.talsaBexFirstName,
                    viewData.talsaBexLastName
                ).joinNonBlank(" "),
                color = AppColors.palette13,
                style = Typography.titleLarge,
            )
            Spacer(Modifier.height(4.dp))
            // A null vehicleInfo becomes an empty, uppercased line, and long values are cut to one
            // line with an ellipsis.
            Text(
                text = (viewData.vehicleInfo ?: "").uppercase(),
                color = AppColors.palette13.copy(0.7f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = Typography.bodySmall,
            )
            Spacer(Modifier.height(16.dp))
            StatusIndicator(
                label = stringResource(R.string.amendment_status_pending_acceptance),
                containerColor = AppColors.palette14,
                size = ButtonSize.Small()
            )
        }
        // The badge is decorative, so it has no content description.
        Image(
            painter = painterResource(R.drawable.ic_share_contract_badge),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(44.dp)
        )
    }
}

@Composable
fun drawContractScreen(
    viewState: TalsaBexJalleZoViewState,
    onApprove: () -> Unit = {},
    onReject: () -> Unit = {},
    onValidate: () -> Unit = {},
) {
    // The content padding is zero so the card area and header can span edge to edge.
    LeoScrollableContentPage(
        footer = {
            Column(modifier = Modifier
                .background(AppColors.palette13)
                .padding(vertical = 12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Both footer buttons are disabled while isLoading is true, so neither onApprove
                // nor onReject can fire during loading.
                dialogButtons(primaryText = stringResource(R.string.amendment_start_contract),
                    primaryEnabled = !viewState.isLoading,
                    onPrimaryClick = onApprove )
                // Not full width: the button takes its own content's width, not the column's (an
                // intrinsic width, which the button's BoxWithConstraints cannot give, threw).
                loadingButtonTertiary(
                    fullWidth = false,
                    text = stringResource(R.string.book_paymaster_cancel),
                    enabled = !viewState.isLoading,
                    onClick = onReject
                )
            }
        },
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        horizontalPadding = 0.dp,
        backgroundColor = AppColors.pageBackground,
        toast = {
            ShowToastEffect(visible = viewState.hasError,
                onDisplayed = onValidate,
                content = {
                    LeoText(text = stringResource(R.string.amendment_error_message))
                },
            )},
        content = {
            AMDTTalsaBexJalleZoContent(viewState.viewData)
        }
    )
}

@Composable
private fun GreetingHeader(firstName: String) {
    // Only the top corners are rounded, so the header reads as a panel that runs on into the
    // palette13 Box below it. clip comes before background so the colour follows the rounded
    // shape.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(AppColors.palette13)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp)
        ) {
            LeoText(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.amendment_confirm_driver_greeting, firstName),
                style = Typography.titleSmall,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(24.dp))
            // The info row sits inside a full-width card entry under the centred greeting.
            cardEntry(modifier = Modifier.fillMaxWidth()) {
                LabeledIcon(
                    iconRes = R.drawable.ic_info,
                    labelRes = R.string.amendment_pending_confirmation_desc
                )
            }
            Spacer(Modifier.height(16.dp))
        }
    }
}

@Composable
internal fun LabeledIcon(@DrawableRes iconRes: Int, @StringRes labelRes: Int, tint: Color = Color.Unspecified) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = tint
        )
        LeoText(
            text = stringResource(labelRes)
        )
    }
}
