/*
 * Builds a full-height promotional card from an UnavailabilityViewData: a coloured header, a
 * scrolling body with a decorative bubble over its top, and a fixed footer of buttons. The card
 * reads its ids, optional content and optional tips through the view data as a receiver. It passes
 * clicks back to the caller through the two callbacks. The bubble uses the header's background
 * colour and overlaps the top of the body, so the body is padded down by the bubble's height.
 */
package app.promo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.theme.AppColors
import app.theme.Typography
import unavailability.UnavailabilityViewData
import fr.melrovik.app.R

@Composable
private fun Header(iconResId: Int, titleResId: Int) {
    Row(
        modifier = Modifier
            .background(color = AppColors.palette27)
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp)
            .padding(bottom = 8.dp)
    ) {
        Image(painter = painterResource(id = iconResId), contentDescription = null)
        Spacer(modifier = Modifier.size(12.dp))
        Text(
            text = stringResource(id = titleResId),
            color = AppColors.palette13,
            style = Typography.displayLarge
        )
    }
}

@Composable
fun PromoCard(
    onPrimaryClick: () -> Unit,
    onWebClick: () -> Unit,
    viewData: UnavailabilityViewData
) = with(
    /* receiver = */
    viewData
) {
    Column {
        Header(headerIconResId, headerTitleId)
        // Weight 1f gives the scrolling area all the height the header and footer leave, so the
        // buttons stay at the bottom however long the body grows.
        Box(modifier = Modifier.weight(1f)) {
            // Chained paddings add up. The top inset is 24 + 18 + 60 = 102dp, and the last 60dp
            // matches the bubble's height so the first text starts below the overlay. The other
            // sides get 24dp.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(24.dp)
                    .padding(top = 18.dp)
                    .padding(top = 60.dp)
            ) {
                Text(
                    text = stringResource(id = descriptionId),
                    style = Typography.titleMedium
                )
                Spacer(modifier = Modifier.size(20.dp))
                // Optional content from the view data sits between the description and the tips.
                // When it is null nothing is drawn, but both spacers around it stay.
                content?.invoke()
                Spacer(modifier = Modifier.size(32.dp))
                tipsId?.let { resId ->
                    Text(
                        text = stringResource(id = resId),
                        color = AppColors.palette18,
                        style = Typography.bodyLarge
                    )
                }
            }
            // This Box is declared after the scrolling column, so it draws on top of the body's
            // upper 60dp.
            Box(
                modifier = Modifier
                    .height(60.dp)
                    .fillMaxWidth()
                    .background(
                        color = AppColors.palette27,
                        shape = bubbleShape(LocalDensity.current, 60.dp)
                    )
            )
        }
        Column(
            Modifier
                .padding(horizontal = 24.dp)
                .padding(bottom = 24.dp)
        ) {
            // The primary button appears only when a caption id is present. The 12dp spacer below
            // it is added either way, and the web button is always shown.
            primaryButtonTextId?.let { resId ->
                app.dialog5.loadingButtonPrimary(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(resId),
                    colors = ButtonDefaults.iconColors(),
                    onClick = onPrimaryClick,
                )
            }
            Spacer(modifier = Modifier.size(12.dp))
            app.dialog5.loadingButtonPrimary(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.button_caption_web),
                colors = ButtonDefaults.indicatorColors(),
                onClick = onWebClick,
            )
        }
    }
}

/**
 * Traces a tapering wedge: from the top-left origin to the top-right corner, down to 30% of the
 * width at the given height, then up to 10dp on the left edge. For a box 300px wide at density 2
 * with a height of 60dp, the points are (300,0), (90,120) and (0,20).
 */
private fun bubbleShape(density: Density, height: Dp): Shape = GenericShape { size, _ ->
    lineTo(size.width, 0f)
    lineTo(size.width * 0.3f, with(density) { height.toPx() })
    lineTo(0f, with(density) { 10.dp.toPx() })
}
