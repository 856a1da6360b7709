/*
 * Builds a stateless screen with a centered illustration, a title and a description over a colored
 * top band, with a two-button footer below. MelvaVelScreen places that content inside the
 * scroll-with-footer container and passes its two click callbacks straight to the footer buttons.
 */
package soltalix

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.checkbox.ScrollMode
import app.checkbox.markdownLabel
import app.checkbox.ScrollWithFooter as scrollWithFooterContent
import app.dialog5.displayButtons as dialogButtons
import app.theme.AppColors
import app.theme.Dimens
import app.theme.Typography

/**
 * As a ColumnScope extension it can use weight(1f), so the box fills the column height left after
 * the other children. It can only be called from a Column-like scope, such as the container
 * content at the call site.
 */
@Composable
private fun ColumnScope.MelvaVelPresentationContent() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .weight(1f),
    ) {
        // Colored band behind the upper part of the illustration
        Box(
            modifier = Modifier
                .fillMaxHeight(0.4f)
                .fillMaxWidth()
                .background(AppColors.palette21)
                .align(Alignment.TopCenter),
        )

        // matchParentSize sizes the column to the box without adding to the box's measured size,
        // so the illustration and texts are centered over both the band and the rest of the area.
        Column(
            modifier = Modifier.matchParentSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With a null contentDescription, accessibility services treat the illustration as
            // decorative.
            Image(
                painter = painterResource(R.drawable.school_insurance),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.height(30.dp))
            // The title and description share the same horizontal padding and centered alignment,
            // so both wrap within the same width.
            markdownLabel(
                text = stringResource(R.string.insurance_offer_modal_title),
                modifier = Modifier.padding(horizontal = Dimens.contentPadding),
                style = Typography.displayLarge,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(24.dp))
            markdownLabel(
                text = stringResource(R.string.insurance_offer_modal_desc),
                modifier = Modifier.padding(horizontal = Dimens.contentPadding),
                style = Typography.titleMedium,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Both callbacks default to no-op lambdas, so the screen can be shown, as in the preview, without
 * handlers.
 */
@Composable
fun MelvaVelScreen(
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
) {
    // Zero footer spacing and zero horizontal padding let the content box meet the footer directly
    // and span the full width.
    scrollWithFooterContent(
        footer = {
            dialogButtons(
                secondaryText = stringResource(R.string.insurance_offer_modal_button),
                primaryText = stringResource(R.string.insurance_offer_modal_icon_content_description),
                onSecondaryClick = onSecondaryClick,
                onPrimaryClick = onPrimaryClick,
            )
        },
        footerSpacing = 0.dp,
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        horizontalPadding = 0.dp,
    ) {
        MelvaVelPresentationContent()
    }
}
