/*
 * Builds an information panel with a fixed header over a scrollable body. The body holds markdown
 * intro text, two text-and-icon rows, a shared content container and a close button.
 * OfferInfoContent lays out the whole panel and calls the private InfoRow helper once for each
 * text and icon pair. Its only input is onCloseClick, which the bottom button calls.
 */
package newoffer

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel
import app.dialog5.AppButtonDefaults as PrimaryButtonDefaults
import app.dialog5.loadingButtonPrimary
import compose.showSectionHeader
import app.theme.AppColors
import app.theme.Typography as AppTypography
import app.ui.cardselect.contentContainer
import fr.melrovik.app.R

@Composable
internal fun OfferInfoContent(
    onCloseClick: () -> Unit,
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .padding(bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        showSectionHeader(
            title = OfferBodyComposables.headerContent,
        )
        // The 10 dp here adds to the outer 20 dp, so the body sits 30 dp from each side while the
        // header keeps 20 dp; only this column scrolls.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // spacedBy puts 20 dp between the intro text, the two rows and the container, but adds
            // none before the first item or after the last.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                markdownLabel(
                    text = stringResource(R.string.bottom_sheet_info_offer_content),
                    style = AppTypography.titleMedium,
                    color = AppColors.textPrimary,
                )

                InfoRow(
                    textResId = R.string.bottom_sheet_info_offer_case_1,
                    iconResId = R.drawable.ic_crossdamage,
                )
                InfoRow(
                    textResId = R.string.bottom_sheet_info_offer_case_2,
                    iconResId = R.drawable.ic_km
                )
                contentContainer(content = OfferBodyComposables.textContent)
            }
            // The gap before the button comes from this Spacer, because the button sits outside
            // the spaced column.
            Spacer(modifier = Modifier.height(25.dp))
            // fillMaxWidth stretches the button across the full 30 dp-inset body width.
            loadingButtonPrimary(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.close),
                colors = PrimaryButtonDefaults.colors(),
                onClick = onCloseClick,
            )
        }
    }
}

/**
 * Places text on the left and a 40 dp icon on the right, both vertically centred.
 */
@Composable
private fun InfoRow(modifier: Modifier = Modifier, @StringRes textResId: Int, @DrawableRes iconResId: Int) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the label all the width the fixed 40 dp image leaves free, and the 8 dp
        // end padding keeps the text clear of the image.
        app.checkbox.markdownLabel(
            text = stringResource(textResId),
            modifier = Modifier
                .weight(1f)
                .padding(end = 8.dp),
            style = AppTypography.titleMedium,
            color = AppColors.textPrimary,
        )
        // A null contentDescription leaves the icon unannounced by accessibility services.
        Image(
            painter = painterResource(id = iconResId),
            contentDescription = null,
            modifier = Modifier.size(40.dp),
        )
    }
}
