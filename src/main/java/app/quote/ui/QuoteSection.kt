/*
 * Draws a full-width card that stacks a centered image, a title, an information line and a
 * pill-shaped button from top to bottom. The caller's onClick is wired only to the button, and by
 * default it does nothing. Text is drawn in palette03 on a palette01 card, and the button inverts
 * those two colors.
 */
package app.quote.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import clickable.zones.testTag
import app.theme.AppColors
import app.theme.Dimens
import app.theme.Typography
import fr.melrovik.app.R

@Composable
fun QuoteSection(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // Background comes before padding in the chain, so the palette01 fill and large shape cover
    // the padded area and the content sits inside it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                AppColors.palette01,
                MaterialTheme.shapes.large
            )
            .padding(Dimens.paddingLarge)
            .testTag("section_new_quote"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The column aligns children to the start, so the image overrides this to center itself;
        // with a null description, accessibility services treat it as decorative.
        Image(
            painter = painterResource(id = R.drawable.asset_close),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        // Gaps are large after the image, small between the two texts and medium before the
        // button.
        Spacer(modifier = Modifier.height(Dimens.paddingLarge))
        // Filling the width lets TextAlign.Center center the text even though the column aligns
        // children to the start.
        Text(
            text = stringResource(R.string.contract_details),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.palette03,
            textAlign = TextAlign.Center,
            style = Typography.displayMedium,
        )
        Spacer(modifier = Modifier.height(Dimens.paddingSmall))
        Text(
            text = stringResource(R.string.contract_section_information),
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.palette03,
            textAlign = TextAlign.Center,
            style = Typography.titleMedium,
        )
        Spacer(modifier = Modifier.height(Dimens.paddingMedium))
        // Its contentColor, palette01, reaches the label through LocalContentColor in
        // quoteButtonContent. Its height comes from the l1 dimension.
        Button(
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.l1))
                .fillMaxWidth(),
            elevation = ButtonDefaults.elevation(),
            onClick = onClick,
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = AppColors.palette03,
                contentColor = AppColors.palette01
            ),
            content = QuoteComposables.quoteButtonContent
        )
    }
}
