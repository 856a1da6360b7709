/*
 * Shows the promo code area of the payment screen. When a code is present, it appears in a rounded
 * chip with a button to remove it; otherwise there is only a button to add one. The section keeps
 * no state: the code comes from the passed view data, and both buttons only invoke the caller's
 * callbacks.
 */
package app.payment.choice

import app.R
import app.ui.cardselect.ContentWidgets.simpleTextButton as SimpleTextButton
import app.theme.AppColors
import app.theme.Typography as AppTypography
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import clickable.zones.testTag

/**
 * Clipping comes before the background so the fill follows the 16 dp rounded corners. The padding
 * comes after it, so the spacing lies inside the coloured chip.
 */
@Composable
private fun PromoCodeRow(
    modifier: Modifier,
    code: String
) = Row(
    modifier = modifier
        .clip(RoundedCornerShape(16.dp))
        .background(AppColors.palette06)
        .padding(horizontal = 16.dp, vertical = 10.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
) {
    // A null content description marks the icon as decorative, leaving the text below to carry the
    // meaning.
    Icon(
        painter = painterResource(R.drawable.ic_promo_code),
        contentDescription = null,
        tint = AppColors.iconPrimary
    )
    Spacer(modifier = Modifier.width(10.dp))
    // The code is inserted as the format argument of the applied promo code string resource.
    Text(
        text = stringResource(id = R.string.payment_applied_promo_code, code),
        color = AppColors.palette25,
        style = AppTypography.body
    )
}

/**
 * Both callbacks default to doing nothing, so a caller that omits one gets a button that does
 * nothing when tapped.
 */
@Composable
fun PromoCodeSection(
    modifier: Modifier = Modifier,
    viewData: PromoCodeViewData,
    onClickAddPromoCode: () -> Unit = {},
    onClickRemovePromoCode: () -> Unit = {}
) = Column(
    modifier = modifier.fillMaxWidth(),
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    // Whether the code is null alone picks the branch: a non-null code shows the chip and the
    // remove button, and a null code shows only the add button.
    if (viewData.code != null) {
        // Code
        PromoCodeRow(
            modifier = Modifier.fillMaxWidth(),
            code = viewData.code
        )

        // Remove promo code button
        Spacer(modifier = Modifier.height(30.dp))

        // The remove button sits 30 dp below the chip. Its test tag differs from the add button's,
        // so tests can tell which state is showing.
        SimpleTextButton(
            modifier = Modifier.fillMaxWidth(0.7f).testTag("remove_promo_code"),
            onClick = onClickRemovePromoCode,
            text = { Text(text = stringResource(R.string.payment_remove_promo_code)) }
        )
    } else {
        // Add promo code button
        Spacer(modifier = Modifier.height(20.dp))

        // With no chip above it, the add button gets a shorter 20 dp gap. It keeps the same 70
        // percent width as the remove button.
        SimpleTextButton(
            modifier = Modifier.fillMaxWidth(0.7f).testTag("add_promo_code"),
            onClick = onClickAddPromoCode,
            text = { Text(text = stringResource(R.string.payment_add_promo_code)) }
        )
    }
}
