/*
 * Renders a title over three tappable rows, each drawn by PaywallOption with dividers between
 * them, and sends each tap to one callback in HomePageReassureEvents. The column hands a tracking
 * call to whenVisible, so reporting goes through the optional EventHandler and not through the
 * rows. Each row's click helper passes a fixed integer that matches the row's position from the
 * top. Reordering the rows in showPaywall therefore means updating those integers as well.
 */
package app.claims.ui3

import analytics.EventHandler
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.checkbox.drawDivider as AppDivider
import app.modifiers.whenVisible
import app.tracking2.TrackerView
import app.theme.AppColors
import app.theme.Typography
import app.theme.AppTheme
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import fr.melrovik.app.R

/**
 * Takes the event callbacks and a nullable handler. With a null handler the list still renders and
 * the rows still respond, and only the tracking call does nothing.
 */
@Composable
internal fun showPaywall(events: HomePageReassureEvents, eventHandler: EventHandler?) {
    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .whenVisible(
                action = {
                    reportStartClick(eventHandler)
                }
            ),
    ) {
        Text(text = stringResource(R.string.reassure_line_paywall_up), style = Typography.titleLarge)

        Spacer(modifier = Modifier.height(8.dp))

        PaywallOption(
            iconRes = R.drawable.ic_phone,
            titleRes = R.string.reassure_menu_1_up,
            subtitleRes = R.string.reassure_menu_1_down,
            onClick = { onPrimaryClick(events) }
        )

        // Dividers sit only between rows, so three options give two dividers and none after the
        // last one.
        AppDivider(color = AppColors.palette15)

        PaywallOption(
            iconRes = R.drawable.ic_crc_rectangle,
            titleRes = R.string.reassure_menu_2_up,
            subtitleRes = R.string.reassure_menu_2_down,
            onClick = { onSecondaryClick(events) }
        )

        AppDivider(color = AppColors.palette15)

        PaywallOption(
            iconRes = R.drawable.ic_cellular_network_headset,
            titleRes = R.string.reassure_menu_3_up,
            subtitleRes = R.string.reassure_menu_3_down,
            onClick = { onTertiaryClick(events) }
        )

    }
}

/**
 * Tracks profilePage from TrackerView.FACTORY. The safe call makes this a no-op when no handler
 * was supplied.
 */
private fun reportStartClick(eventHandler: EventHandler?) {
    eventHandler?.track(TrackerView.FACTORY.profilePage)
}

/**
 * Passes 0, the top row's index. The secondary and tertiary helpers pass 1 and 2 in the same
 * top-to-bottom order.
 */
private fun onPrimaryClick(events: HomePageReassureEvents) {
    events.onClickSubscription.invoke(0)
}

private fun onSecondaryClick(events: HomePageReassureEvents) {
    events.onClickClaims.invoke(1)
}

private fun onTertiaryClick(events: HomePageReassureEvents) {
    events.onClickCustomerService.invoke(2)
}

/**
 * Draws one clickable row: a leading icon, a title over a subtitle, and a trailing chevron. Both
 * icons have no content description, so screen readers rely on the two texts. Role.Button marks
 * the whole row as a button.
 */
@Composable
private fun PaywallOption(
    @DrawableRes iconRes: Int,
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int,
    onClick: () -> Unit
) {
    // clickable comes before padding, so the 16dp vertical padding lies inside the touch area.
    Row(
        modifier = Modifier
            .clickable(
                role = Role.Button,
                onClick = onClick
            )
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colors.onBackground
        )
        // Weight 1f gives the text column all the width left after the two icons and the 16dp
        // gaps, which pushes the chevron to the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = stringResource(titleRes), style = Typography.bodyMedium)

            Spacer(modifier = Modifier.height(4.dp))

            Text(
                text = stringResource(subtitleRes),
                color = AppTheme.colors.textSecondary,
                style = Typography.bodyLarge
            )
        }
        // The chevron is sized by height only. It is tinted with the ambient content color at 20%
        // alpha, so it follows whatever color the surrounding theme provides.
        Icon(
            painter = painterResource(R.drawable.ic_chevron_right_24),
            contentDescription = null,
            modifier = Modifier.height(16.dp),
            tint = LocalContentColor.current.copy(alpha = 0.2f)
        )
    }
}
