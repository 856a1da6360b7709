/*
 * Builds the user agent from the Android release and the device model from global props. It uses
 * "Unknown" when the model is null.
 */
package app.helpers

import android.content.Context
import android.os.Build
import app.device2.GlobalPropsProvider

/**
 * Builds the user agent, e.g. "ExampleApp/5.9.4 (Android 10) Pixel 3"
 */
fun Context.userAgent(): String {
    val globalProps = GlobalPropsProvider.buildGlobalProps(this)
    val deviceModel = globalProps.model ?: "Unknown"
    val osVersion = Build.VERSION.RELEASE                         // e.g. "10", "11", "12"

    return "ExampleApp/5.9.4 (Android $osVersion) $deviceModel"
}
