/*
 * Draws a small "recommended" label: a 24dp-high row with only its top corners rounded, a palette
 * background, a 12dp icon and localized text. The private RecommendedBadgeContent holds the
 * layout, and the public showRecommendedBadge passes the caller's modifier to it.
 */
package app.ui.badge

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.Typography
import clickable.zones.testTag
import app.delivery.R

@Composable
private fun RecommendedBadgeContent(modifier: Modifier = Modifier) {
    // Modifier order matters: the caller's modifier applies first, and clip comes before
    // background so the color follows the rounded top. Padding comes after background, so the 16dp
    // side insets are colored too. The test tag lets UI tests find the badge.
    Row(
        modifier = modifier
            .height(24.dp)
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(color = AppColors.palette02)
            .padding(horizontal = 16.dp)
            .testTag("recommended"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description because the text beside it carries the meaning.
        // FillBounds stretches it to fill the 12dp square.
        Image(
            painter = painterResource(id = app.delivery.R.drawable.ic_provider_recommended),
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            contentScale = ContentScale.FillBounds
        )
        // Puts a 4dp gap between the icon and the label.
        Spacer(modifier = Modifier.width(4.dp))
        Text(text = stringResource(id = app.delivery.R.string.common_text_recommended), color = AppColors.palette13, style = Typography.labelLarge)
    }
}

@Composable
fun showRecommendedBadge(modifier: Modifier = Modifier) {
    // Forwards the modifier unchanged and adds nothing of its own.
    RecommendedBadgeContent(modifier)

}
