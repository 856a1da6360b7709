/*
 * Builds the settings page from one view state and one callback. SettingsScreen picks which rows
 * appear and in what order, and the two private row helpers draw each plain or switch row with a
 * divider under it. Every row turns its tap or switch change into a SettingsSection value and
 * passes it up, so the screen keeps no state of its own and shows only what the view state holds.
 */
package app.settings.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.LeoScrollableContentPage
import app.checkbox.Switch
import app.checkbox.drawDivider
import app.settings.model.SettingsSection
import app.settings.model.SettingsViewData
import app.theme.AppColors
import app.theme.Typography
import fr.melrovik.app.R

/**
 * The settings list: notifications; for a signed-in user the security section (biometric sign-in
 * where the device offers it, and private mode); consents, privacy policy, terms of service, store
 * rating and other settings; the app's version last. A tap, or a switch with its new value, goes to
 * onSettingsItemClick.
 */
@Composable
fun SettingsScreen(
    viewState: SettingsViewData,
    onSettingsItemClick: (SettingsSection) -> Unit,
) {
    LeoScrollableContentPage(horizontalPadding = 0.dp) {
        settingsRow(R.string.settings_notifications) { onSettingsItemClick(SettingsSection.Notifications) }
        // The whole security block, heading included, is skipped when showSecuritySection is
        // false. The biometric row also needs isBiometricAvailable, so with the section shown but
        // no biometrics only the private mode switch appears.
        if (viewState.showSecuritySection) {
            Text(
                text = stringResource(R.string.settings_security),
                modifier = Modifier.padding(start = 24.dp, end = 24.dp, top = 24.dp, bottom = 8.dp),
                style = Typography.titleMedium,
            )
            if (viewState.isBiometricAvailable) {
                settingsSwitchRow(R.string.settings_biometric, viewState.isBiometricEnabled) {
                    // The switch's requested value is wrapped in SettingsSection.Biometric. The
                    // row's checked state comes from isBiometricEnabled in the view state, so what
                    // it shows follows that state.
                    onSettingsItemClick(SettingsSection.Biometric(it))
                }
            }
            settingsSwitchRow(R.string.settings_private_mode, viewState.isPrivateModeEnabled) {
                onSettingsItemClick(SettingsSection.PrivateMode(it))
            }
        }
        settingsRow(R.string.settings_consents) { onSettingsItemClick(SettingsSection.Consents) }
        settingsRow(R.string.settings_privacy_policy) { onSettingsItemClick(SettingsSection.PrivacyPolicy) }
        settingsRow(R.string.settings_terms_of_service) { onSettingsItemClick(SettingsSection.TermsOfService) }
        settingsRow(R.string.settings_store_rating) { onSettingsItemClick(SettingsSection.StoreRating) }
        settingsRow(R.string.settings_others) { onSettingsItemClick(SettingsSection.Others) }
        // stringResource fills the settings_version string with viewState.version. It is a plain
        // Text, so the version line takes no tap.
        Text(
            text = stringResource(R.string.settings_version, viewState.version),
            modifier = Modifier.padding(24.dp),
            color = AppColors.palette18,
            style = Typography.bodyMedium,
        )
    }
}

/**
 * clickable comes before padding, so the whole padded, full-width area takes the tap, not just the
 * text.
 */
@Composable
private fun settingsRow(title: Int, onClick: () -> Unit) {
    Text(
        text = stringResource(title),
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(24.dp),
        style = Typography.bodyLarge,
    )
    // Each row draws its own divider, so the last row, Others, is also followed by one before the
    // version text.
    drawDivider()
}

@Composable
private fun settingsSwitchRow(title: Int, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // Unlike settingsRow, the row itself takes no click and only the Switch reacts. weight(1f) on
    // the title pushes the switch to the end.
    Row(
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = stringResource(title), modifier = Modifier.weight(1f), style = Typography.bodyLarge)
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
    drawDivider()
}
