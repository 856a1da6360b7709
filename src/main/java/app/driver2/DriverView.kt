/*
 * Draws one driver as a full-width row with a letter avatar, the name, a badge for the main driver
 * and a trailing chevron. The driver's id decides whether the row responds to taps. With an id,
 * the surface gets a callback that hands the whole DriverViewData back to onClick, and the chevron
 * is shown. Without an id, neither is.
 */
package app.driver2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.cardselect.ContentWidgets.surfaceWithDefaults
import app.drivers.DriverType
import app.drivers.DriverViewData
import app.theme.AppColors
import app.theme.Typography as AppTypography
import androidx.compose.ui.graphics.Color
import app.checkbox.ButtonSize
import app.checkbox.LetterAvatar as InitialsAvatar
import app.checkbox.ButtonWithIcon as StatusIndicator
import fr.melrovik.app.R

@Composable
fun driverView(
    modifier: Modifier = Modifier,
    driverViewData: DriverViewData,
    onClick: (DriverViewData) -> Unit = {}
) {
    // Wraps onClick so the surface gets a no-argument callback. A null id gives null here, so
    // onClick is never called for that row.
    val callbackOrNull: (() -> Unit)? = if (driverViewData.id != null) {
        { onClick(driverViewData) }
    } else {
        null
    }
    surfaceWithDefaults(
        modifier = modifier.fillMaxWidth(),
        containerColor = Color.Unspecified,
        onClick = callbackOrNull
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Uses the name's first character, uppercased, so "anna" shows "A". An empty name
            // gives null text.
            InitialsAvatar(
                text = driverViewData.name.firstOrNull()?.toString()?.uppercase(),
                color = driverViewData.avatarColor
            )

            Column(modifier = Modifier.align(Alignment.CenterVertically), verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
                Text(driverViewData.name, style = AppTypography.titleMedium)

                // Only DriverType.MainDriver gets the badge; every other type shows the name
                // alone.
                if (driverViewData.driverType == DriverType.MainDriver) {
                    StatusIndicator(
                        contentColor = AppColors.palette19,
                        containerColor = AppColors.palette21,
                        icon = R.drawable.ic_checkmark_circle_b,
                        label = stringResource(R.string.primary),
                        iconColor = AppColors.palette19,
                        size = ButtonSize.Small(),
                    )
                }
            }

            if (driverViewData.id != null) {
                // The weighted spacer takes up the leftover width, which pushes the chevron to the
                // end of the row.
                Spacer(Modifier.weight(1f))
                Icon(painter = painterResource(R.drawable.ic_chevron_right), contentDescription = null, tint = AppColors.palette10)
            }
        }
    }
}
