/*
 * Draws one clickable bank-account card from a ReusableIbanViewState. It shows the bank logo
 * loaded by Glide, the formatted IBAN, the owner name, one status chip per contract in a wrapping
 * row, and a trailing image only when a click handler is given. All content comes from the view
 * state, and taps are reported only through onClick.
 */
package app.claims.ui5

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Icon
import app.status2.composeText
import app.status2.iconRes
import app.text2.applyPhoneMask
import app.theme.AppColors
import app.theme.Typography
import bankdetails3.ReusableIbanViewState
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import app.checkbox.ButtonSize
import app.checkbox.ButtonContent as StatusIndicator
import app.ui.cardselect.ContentWidgets.surfaceWithDefaults

/**
 * Passing null for onClick hides the trailing image; the value is also handed to the surface.
 */
@OptIn(ExperimentalGlideComposeApi::class, ExperimentalLayoutApi::class)
@Composable
public fun ClaimView(
    modifier: Modifier = Modifier,
    viewData: ReusableIbanViewState,
    onClick: (() -> Unit)? = null,
) {
    surfaceWithDefaults(
        modifier = modifier.fillMaxWidth(),
        onClick = onClick,
    ) {
        Row(
            modifier = Modifier.padding(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The same drawable is used while loading and on failure, so a missing or broken URL
            // still fills the 48dp square; Crop fills that square and cuts off overflow.
            GlideImage(
                model = viewData.bankIconUrl,
                contentDescription = viewData.bankName,
                modifier = Modifier.size(48.dp),
                contentScale = ContentScale.Crop,
                loading = placeholder(2131231084),
                failure = placeholder(2131231084),
            )
            Spacer(modifier = Modifier.width(16.dp))
            // weight(1f) gives this column all width left after the logo, spacer and optional
            // trailing image, so long text wraps here and never pushes the image off the card.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start,
            ) {
                // Uppercased IBAN with its mask characters shown as bullets
                val ibanText: String = viewData.iban.uppercase().replace("*", "\u2022").applyPhoneMask(
                    "####",
                )
                // For example, an IBAN of "de89****3000" becomes "DE89••••3000" before the mask is
                // applied.
                Text(
                    text = ibanText,
                    color = AppColors.palette14,
                    style = Typography.bodyMedium,
                )
                Text(
                    text = viewData.owner,
                    modifier = Modifier.padding(top = 4.dp),
                    color = AppColors.palette13,
                    style = Typography.bodySmall,
                )
                // FlowRow moves chips to a new line when they do not fit the column width; with no
                // contracts the row is empty but keeps its top padding.
                FlowRow(
                    modifier = Modifier.padding(top = 10.dp),
                ) {
                    for (contract in viewData.contracts) {
                        // Icon and label both come from the contract item through iconRes and
                        // composeText, so a chip changes only when that mapping changes.
                        StatusIndicator(
                            modifier = Modifier.padding(4.dp),
                            containerColor = AppColors.statusIndicatorBackground,
                            contentColor = AppColors.palette14,
                            leadingContent = { Icon(painterResource(contract.iconRes()), contentDescription = null) },
                            size = ButtonSize.Small(),
                        ) {
                            Text(text = contract.composeText())
                        }
                    }
                }
            }
            if (onClick != null) {
                // Padding is applied before size, so the image is 30dp and takes 56dp of width
                // with its start and end padding.
                Image(
                    painter = painterResource(2131231465),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 16.dp, end = 10.dp).size(30.dp),
                )
            }
        }
    }
}
