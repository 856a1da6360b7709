/*
 * Renders one weather alert as a tappable card whose background, icon, severity label and label
 * colour all follow the alert's level, with a title for the alert type and a call-to-action button
 * below. The private extension mappers turn each AlertLevel and AlertType into a drawable, string
 * or colour; each is an exhaustive when with no else branch, so adding a level or type stops
 * compilation until every mapper handles it. Tapping the card records a tracking event before
 * calling onClick, while the button calls onClick alone.
 */
package app.compliance

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.loadingButtonPrimary
import clicks.debouncedClickable
import clickable.zones.testTag
import app.theme.AppColors
import app.theme.Typography
import analytics.EventHandler
import app.tracking2.TrackerView
import app.home3.WeatherAlertViewState
import weather.alert.AlertLevel
import weather.alert.AlertType
import app.ui.cardselect.ContentWidgets
import fr.melrovik.app.R

@Composable
internal fun WeatherAlertItem(
    weatherAlert: WeatherAlertViewState,
    eventHandler: EventHandler?,
    onClick: (WeatherAlertViewState) -> Unit
) {
    // Each level has two colours: severityAccentColor fills the card background and
    // getSeverityColor tints only the severity label, so Red uses palette24 and palette22, Orange
    // palette17 and palette15.
    val severityColor = severityAccentColor(weatherAlert.alertLevel)
    ContentWidgets.card(
        modifier = Modifier.fillMaxWidth().debouncedClickable {
            eventHandler?.track(TrackerView.HOME_WEATHER_ALERT())
            onClick(weatherAlert)
        },
        containerColor = severityColor
    ) {
        Column(modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp)) {
            Row {
                // Unspecified tint keeps the drawable's own colours instead of the content colour;
                // the severity text beside it carries the same meaning in words.
                Icon(
                    painter = painterResource(weatherAlert.alertLevel.getSeverityIconRes()),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    tint = Color.Unspecified
                )
                Text(
                    text = stringResource(weatherAlert.alertLevel.getSeverityTitleRes()),
                    modifier = Modifier.padding(start = 8.dp).align(Alignment.CenterVertically),
                    color = weatherAlert.alertLevel.getSeverityColor(),
                    style = Typography.bodyLarge
                )
            }

            Text(
                text = stringResource(weatherAlert.alertType.getTypeTitleRes()),
                modifier = Modifier.padding(top = 8.dp),
                style = Typography.titleMedium
            )

            Spacer(Modifier.height(12.dp))

            // isLoading is fixed to false, and this click passes the alert straight to onClick
            // without the card's tracking call; the test tag lets UI tests locate the button.
            loadingButtonPrimary(
                modifier = Modifier.testTag("weather_alert_button"),
                isLoading = false,
                text = stringResource(R.string.weather_alert_cta),
                colors = ButtonDefaults.filledColors(AppColors.palette08),
                onClick = { onClick(weatherAlert) }
            )
        }
    }
}

@DrawableRes
private fun AlertLevel.getSeverityIconRes(): Int {
    return when (this) {
        AlertLevel.Red -> R.drawable.ic_alert_red
        AlertLevel.Orange -> R.drawable.ic_alert_orange
    }
}

/**
 * Each of the nine alert types gets its own title string resource.
 */
@StringRes
private fun AlertType.getTypeTitleRes() : Int {
    return when (this) {
        AlertType.Wind -> R.string.weather_alert_type_wind
        AlertType.Rain -> R.string.weather_alert_type_rain
        AlertType.Thunder -> R.string.weather_alert_type_thunder
        AlertType.Flood -> R.string.weather_alert_type_flood
        AlertType.Snow -> R.string.weather_alert_type_snow
        AlertType.Heatwave -> R.string.weather_alert_type_heatwave
        AlertType.ColdWave -> R.string.weather_alert_type_cold_wave
        AlertType.Avalanche -> R.string.weather_alert_type_avalanche
        AlertType.Submersion -> R.string.weather_alert_type_submersion
    }
}

@StringRes
private fun AlertLevel.getSeverityTitleRes(): Int {
    return when (this) {
        AlertLevel.Red -> R.string.weather_alert_severity_red
        AlertLevel.Orange -> R.string.weather_alert_severity_orange
    }
}

private fun AlertLevel.getSeverityColor(): Color {
    return when (this) {
        AlertLevel.Red -> AppColors.palette22
        AlertLevel.Orange -> AppColors.palette15
    }
}

private fun severityAccentColor(alertLevel: AlertLevel): Color {
    return when (alertLevel) {
        AlertLevel.Red -> AppColors.palette24
        AlertLevel.Orange -> AppColors.palette17
    }
}
