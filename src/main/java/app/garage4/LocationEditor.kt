/*
 * Renders a location summary: the street address, then the town with its postal code, then a
 * tappable edit label that forwards clicks to the caller, all in a padded column on the theme
 * background.
 */
package app.garage4

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.Dimens
import app.theme.Typography
import talmelin.GSTalmeLinViewData as TalmeLinViewData
import fr.melrovik.app.R

@Composable
fun showContent(viewData: TalmeLinViewData, onEditLocationClick : () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.palette13)
            .padding(Dimens.contentPadding),
    ) {
        // The trailing comma makes the address read as the first part of a two-line postal
        // address.
        Text(
            text = viewData.address + ",",
            style = Typography.displayMedium,
            color = AppColors.palette05,
        )
        Spacer(Modifier.height(10.dp))
        // An annotated string lets the town and postal code share one Text with different styles,
        // so town Lyon and code 69001 show as Lyon (69001).
        Text(
            buildAnnotatedString {
                withStyle(Typography.displayMedium.toSpanStyle().copy(color = AppColors.palette05)) {
                    append(viewData.town)
                }
                withStyle(Typography.bodyLarge.toSpanStyle().copy(color = AppColors.palette18)) {
                    append(" (${viewData.zipCode})",)
                }
            },
        )
        Spacer(Modifier.height(10.dp))
        // The label is clickable with a click label and the button role, so screen readers
        // announce it as an actionable button, and each click goes straight to
        // onEditLocationClick.
        Text(
            text = stringResource(R.string.str_4_edit_location),
            color = AppColors.palette02,
            style = Typography.titleMedium,
            modifier = Modifier.clickable(
                onClickLabel = stringResource(R.string.str_4_edit_location),
                role = Role.Button,
                onClick = onEditLocationClick
            )
        )
        Spacer(Modifier.height(20.dp))
    }
}
