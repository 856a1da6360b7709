package coverage

import android.content.Context
import app.logging.Logger
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller

/**
 * The security provider that the app's TLS connections use: Google Play services brings it up to
 * date. Where Play services can't, the platform's own provider stays in use.
 */
object CoverageMapper {

    private val TAG: String = CoverageMapper::class.java.simpleName

    fun init(context: Context) {
        try {
            ProviderInstaller.installIfNeeded(context)
        } catch (e: GooglePlayServicesRepairableException) {
            Logger.logWarning(TAG, "Security provider not updated: ${e.message}")
        } catch (e: GooglePlayServicesNotAvailableException) {
            Logger.logWarning(TAG, "Security provider not updated: ${e.message}")
        }
    }
}
