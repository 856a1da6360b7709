/*
 * Builds the GlobalPropsDto that describes the app and the device. It holds the default locale,
 * the OS name and release, a pipe-joined device string, and a fixed environment name and app
 * version.
 */
package app.device2

import android.content.Context
import android.os.Build
import fr.melrovik.melrovikApi.frontOffice.models.AppInfoDto
import fr.melrovik.melrovikApi.frontOffice.models.GlobalPropsDto
import fr.melrovik.melrovikApi.frontOffice.models.OSInfoDto
import java.util.Locale

object GlobalPropsProvider {
    @JvmStatic
    fun buildGlobalProps(context: Context): GlobalPropsDto {
        val marketName = DeviceInfo.getModel(context)
        val manufacturer = DeviceInfo.getManufacturer(context)
        val codeName = DeviceInfo.getDevice(context)

        // The resolved triple is used only when all three parts are non-empty, giving for example
        // "Acme|Phone 2|codename". Otherwise the raw Build BRAND, MODEL and DEVICE values are
        // joined in the same order.
        val formattedDeviceName = if (
            manufacturer.isNotEmpty() &&
            marketName.isNotEmpty() &&
            codeName.isNotEmpty()
        ) {
            "$manufacturer|$marketName|$codeName"
        } else {
            Build.BRAND + "|" + Build.MODEL + "|" + Build.DEVICE
        }

        return GlobalPropsDto(
            locale = Locale.getDefault().toString() ,
            os = OSInfoDto(
                name = "android",
                version = Build.VERSION.RELEASE,
            ),
            model = formattedDeviceName,
            app = AppInfoDto(
                env = "prodGoogle",
                version = "5.9.4",
            ),
        )
    }
}
