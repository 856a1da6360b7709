/*
 * Enumerates the nine kinds of weather hazard an alert can describe.
 */
package weather.alert

enum class AlertType {
    Wind,
    Rain,
    Thunder,
    Flood,
    Snow,
    Heatwave,
    ColdWave,
    Avalanche,
    Submersion,
}
