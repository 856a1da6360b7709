/*
 * Holds one alert as a value: its level, its type and a blogUrl string.
 */
package weather.alert

data class WeatherAlertDomain(
    val alertLevel: AlertLevel,
    val alertType: AlertType,
    val blogUrl: String,
)
