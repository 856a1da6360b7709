/*
 * Fetches weather alerts from the remote source, passing null as its only argument and returning
 * its Result unchanged.
 */
package app.weather.alerts

import weather.alert.WeatherAlertDomain
import weather.alerts.WeatherAlertsSource

class WeatherAlertsRepository(private val remoteDataSource: WeatherAlertsSource) {
    suspend fun fetchWeatherAlerts(): Result<List<WeatherAlertDomain>> {
        return remoteDataSource.getWeatherAlerts(null)
    }
}
