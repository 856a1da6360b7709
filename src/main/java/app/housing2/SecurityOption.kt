/*
 * Three security options, each carrying its snake_case string in value.
 */
package app.housing2

enum class SecurityOption(val value: String) {
    Alarm("alarm"),
    RemoteSurveillance("remote_surveillance"),
    VideoSurveillance("video_surveillance")
}
