/*
 * Shows the glass-only damage question inside a scrolling layout with a footer: a centered 64dp
 * broken-glass image, the title with no padding, then a yes/no selector, separated by 32dp
 * spacers. No answer is kept here. Each tap goes straight to onUpdateHasDamages, so the caller
 * owns the result.
 */
package app.claims.damagesglass

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollWithFooter
import app.checkbox.titleText
import fr.melrovik.app.R
import app.ui.cardselect.YesNoSelector

@Composable
fun DamagesGlassOnlyContent(onUpdateHasDamages: (Boolean) -> Unit) {
    ScrollWithFooter {
        Image(
            painter = painterResource(id = R.drawable.brand_glass_broken),
            null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(64.dp),
            contentScale = ContentScale.Fit
        )
        Spacer(modifier = Modifier.height(32.dp))
        titleText(
            text = stringResource(id = R.string.claim_declaration_damages_glass_only_title),
            horizontalPadding = 0.dp,
            topPadding = 0.dp,
            bottomPadding = 0.dp
        )
        Spacer(modifier = Modifier.height(32.dp))
        // value is always null, so no earlier answer is passed in to show as selected when the
        // screen is built.
        YesNoSelector(value = null, onValueClick = onUpdateHasDamages)
    }
}
