/*
 * The device choices, each drawn as one selectable tile on screen.
 */
package obvelia.surveillance

enum class SurveillanceDevice {
    SimpleAlarm,
    Video,
    Remote,
}
