/*
 * Resolves the device's manufacturer, model and code name, taking each value from DeviceIdentity
 * and falling back to the matching android.os.Build field when it is null. It also joins the
 * manufacturer and model into one display name.
 */
package app.device2

import S7.DeviceIdentity
import android.content.Context
import android.os.Build
import java.util.Locale

object DeviceInfo {

    fun getDeviceName(context: Context): String {
        val manufacturer = getManufacturer(context)
        val marketName = getModel(context)
        return buildDisplayName(manufacturer, marketName)
    }

    /**
     * The check ignores case and spaces. Manufacturer "Acme" with model "ACME Phone 2" returns the
     * model alone, while "Acme" with "Phone 2" returns "Acme Phone 2". An empty manufacturer
     * always matches, so only the model is returned.
     */
    fun buildDisplayName(manufacturer: String, marketName: String): String {
        return if (marketName.lowercase(Locale.ROOT).replace(" ", "").contains(
                manufacturer.lowercase(Locale.ROOT).replace(" ", "")
            )
        ) {
            marketName
        } else {
            "$manufacturer $marketName"
        }
    }

    fun getManufacturer(context: Context): String {
        val identity = DeviceIdentity.get(context)
        return identity.manufacturer ?: Build.BRAND
    }

    fun getModel(context: Context): String {
        val identity = DeviceIdentity.get(context)
        return identity.model ?: Build.MODEL
    }

    fun getDevice(context: Context): String {
        val identity = DeviceIdentity.get(context)
        return identity.device ?: Build.DEVICE
    }
}
