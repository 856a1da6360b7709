/*
 * Draws the fixed information page of the no-claim bonus screen as a centred column: a circular
 * icon badge, a title, then a markdown-formatted body, all taken from resources. It takes no
 * parameters and keeps no state, so it shows the same content every time NoClaimScreen reaches the
 * ContentState.Information case.
 */
package app.noclaim

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel as MarkdownText
import app.theme.AppColors
import app.theme.Dimens
import app.theme.Typography
import fr.melrovik.app.R

@Composable
fun NoClaimInformationContent() {

    Column(
        modifier = Modifier.padding(Dimens.paddingMedium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The clip comes before background so the fill is cut to a circle; with the order swapped,
        // a square background would be painted.
        Box(modifier = Modifier
            .clip(CircleShape)
            .background(AppColors.iconBackground)
            .size(88.dp)) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it. At 56dp inside the 88dp circle, it leaves a 16dp ring on each side.
            Image(painter = painterResource(id = R.drawable.ic_info),
                contentDescription = null,
                modifier = Modifier
                    .size(56.dp)
                    .align(Alignment.Center)
            )
        }
        Spacer(modifier = Modifier.height(32.dp))
        Text(text = stringResource(id = R.string.no_claim_informational),
            textAlign = TextAlign.Center,
            style = Typography.titleMedium)
        Spacer(modifier = Modifier.height(16.dp))
        // The body goes through the markdownLabel helper, imported here as MarkdownText, instead
        // of Text, and it uses a style one step smaller than the title.
        MarkdownText(text = stringResource(id = R.string.no_claim_information_placeholder),
            style = Typography.titleSmall,
            textAlign = TextAlign.Center)
    }
}
