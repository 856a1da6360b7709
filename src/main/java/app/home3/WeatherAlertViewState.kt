/*
 * Combines an alert level and alert type from weather.alert with a URL string.
 */
package app.home3

import weather.alert.AlertLevel
import weather.alert.AlertType

data class WeatherAlertViewState(
    val alertLevel: AlertLevel,
    val alertType: AlertType,
    val blogUrl: String,
)
