/*
 * Enumerates three alarm kinds: a simple alarm, video and remote.
 */
package app.housing3

enum class AlarmType {
    SimpleAlarm,
    Video,
    Remote,
}
