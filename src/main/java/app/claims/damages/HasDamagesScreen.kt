/*
 * Draws the damages question: a car icon, a title and a yes/no selector in scrollable content,
 * with one button in the footer. The screen keeps no state of its own and hands every choice to
 * the caller through its two callbacks. The selector is always given null as its value, so it
 * never shows an earlier answer.
 */
package app.claims.damages

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.checkbox.ScrollWithFooter as scrollWithFooterContent
import app.checkbox.titleText
import app.ui.cardselect.YesNoSelector
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.loadingButtonPrimary
import app.theme.Dimens

@Composable
internal fun HasDamagesScreen(
    onUpdateHasDamages: (value: Boolean?) -> Unit,
    onClickUnknown: () -> Unit,
) {
    // The question content and the footer are passed as separate slots, so the scrolling content
    // and the footer button are laid out independently of each other.
    scrollWithFooterContent(
        scrollableContent = {
            Image(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .size(64.dp),
                painter = painterResource(id = R.drawable.digit_icon_car),
                contentDescription = null,
                contentScale = ContentScale.Fit,
            )

            Spacer(modifier = Modifier.height(32.dp))

            titleText(
                horizontalPadding = 0.dp,
                text = stringResource(id = R.string.car_verification_car_damage_title),
            )

            Spacer(modifier = Modifier.height(32.dp))

            YesNoSelector(
                value = null,
                onValueClick = onUpdateHasDamages,
            )
        },
        footer = {
            Row(
                modifier = Modifier.padding(horizontal = Dimens.contentPadding),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Styled with secondary colours; weight 1f stretches it across the padded row, and
                // a click goes to onClickUnknown rather than to the selector callback.
                loadingButtonPrimary(
                    modifier = Modifier.weight(1f),
                    text = stringResource(id = R.string.car_verification_car_damage_i_do_not_know),
                    colors = ButtonDefaults.secondaryColors(),
                    onClick = onClickUnknown,
                )
            }
        }
    )
}
