// Stand-in for the device-name library that the app reads under the minified name S7.DeviceIdentity
// (not served by the registry): the device's own Build fields, with no market-name lookup.
package S7

import android.content.Context
import android.os.Build

object DeviceIdentity {
    class Identity(val manufacturer: String?, val model: String?, val device: String?)

    fun get(context: Context): Identity = Identity(Build.MANUFACTURER, Build.MODEL, Build.DEVICE)
}
