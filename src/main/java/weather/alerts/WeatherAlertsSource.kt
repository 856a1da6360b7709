/*
 * Suspending source of weather alerts for an optional contract id, reported as a Kotlin Result.
 */
package weather.alerts

import weather.alert.WeatherAlertDomain

interface WeatherAlertsSource {
    suspend fun getWeatherAlerts(contractId: String?): Result<List<WeatherAlertDomain>>
}
