/*
 * Reads an A/B-test switch for driving license upload after payment on each access; it is false
 * when unset.
 */
package featureflags
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig

object DrivingLicenseUploadFlag {
    val isDrivingLicenseUploadAfterPaymentEnabled: Boolean
        get() = Firebase.remoteConfig
            .getBoolean("abtest_upload_driving_license_after_payment")
}
