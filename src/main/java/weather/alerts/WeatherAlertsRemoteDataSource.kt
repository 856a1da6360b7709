/*
 * Fetches weather warnings from the API and turns them into domain alerts. A failed call is passed
 * on as the same failure. On success, a warning is kept only when both its level and its
 * phenomenon map to known values, and a missing warnings list gives an empty success.
 */
package weather.alerts

import api.WeatherAlertApi
import fr.melrovik.melrovikApi.frontOffice.models.EWeatherPhenomenonType
import weather.alert.AlertLevel
import weather.alert.AlertType
import weather.alert.WeatherAlertDomain

class WeatherAlertsRemoteDataSource(private val weatherAlertApi: WeatherAlertApi) : WeatherAlertsSource {
    companion object {
        private val TAG: String = WeatherAlertsRemoteDataSource::class.java.simpleName
    }

    /**
     * ParsingUnknown maps to null, so warnings with an unrecognised phenomenon are dropped.
     */
    private fun mapPhenomenon(type: EWeatherPhenomenonType): AlertType? {
        return when (type) {
            EWeatherPhenomenonType.Wind -> AlertType.Wind
            EWeatherPhenomenonType.Rain -> AlertType.Rain
            EWeatherPhenomenonType.Thunder -> AlertType.Thunder
            EWeatherPhenomenonType.Flood -> AlertType.Flood
            EWeatherPhenomenonType.Snow -> AlertType.Snow
            EWeatherPhenomenonType.Heatwave -> AlertType.Heatwave
            EWeatherPhenomenonType.Coldwave -> AlertType.ColdWave
            EWeatherPhenomenonType.Avalanche -> AlertType.Avalanche
            EWeatherPhenomenonType.Submersion -> AlertType.Submersion
            EWeatherPhenomenonType.ParsingUnknown -> null
        }
    }

    private fun mapLevel(level: Int): AlertLevel? {
        // Only levels 3 and 4 map, to Orange and Red; any other level, such as 2, yields null and
        // drops the warning.
        return when (level) {
            3 -> AlertLevel.Orange
            4 -> AlertLevel.Red
            else -> {
                // handle other values
                null
            }
        }
    }

    override suspend fun getWeatherAlerts(contractId: String?): Result<List<WeatherAlertDomain>> {
        val apiAlert = weatherAlertApi.getWeatherAlertByDepartment()
        if (!apiAlert.isSuccess) {
            // When isSuccess is false the Result holds an exception, so the !! cannot fail here.
            return Result.failure(apiAlert.exceptionOrNull()!!)
        }
        val alerts: List<WeatherAlertDomain> = apiAlert.getOrNull()!!.warnings?.mapNotNull { a ->
            val al = mapLevel(a.level)
            // The phenomenon is mapped only when the level is kept; for example level 4 with Snow
            // gives a Red Snow alert carrying its blog URL.
            val at = if (al != null) mapPhenomenon(a.phenomenon) else null
            if (al != null && at != null) WeatherAlertDomain(al, at, a.blogUrl)
            else null
        } ?: listOf()
        return Result.success(alerts)
    }
}
