/*
 * Answers two device questions through AndroidX: whether biometric authentication can succeed now,
 * and whether the app holds the biometric permission that fits its Android version.
 */
package app.biometric2

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.biometric.BiometricManager
import androidx.core.content.ContextCompat

@SuppressLint("MissingPermission")
object BiometricSupport {
    fun isBiometricAvailable(context: Context): Boolean {
        // Any status other than BIOMETRIC_SUCCESS, such as missing hardware or no enrolled
        // biometric, gives false.
        return BiometricManager.from(context).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
    }

    fun hasBiometricPermission(context: Context): Boolean {
        // Android P and later check USE_BIOMETRIC, and older versions check USE_FINGERPRINT.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            ContextCompat.checkSelfPermission(context, android.Manifest.permission.USE_BIOMETRIC) == PackageManager.PERMISSION_GRANTED
        else ContextCompat.checkSelfPermission(
            context,
            android.Manifest.permission.USE_FINGERPRINT
        ) == PackageManager.PERMISSION_GRANTED
    }
}
