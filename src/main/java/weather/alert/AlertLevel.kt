/*
 * Lists the two severities a weather alert can carry: Orange and Red.
 */
package weather.alert

enum class AlertLevel {
    Orange,
    Red,
}
