package featureflags

object DrivingLicenseUploadFlag {
    /**
     * Computed getter: the flag is read again on every access, never cached.
     */
    val isDrivingLicenseUploadAfterPaymentEnabled: Boolean
        get() = c7.a_2.a(I6.a_2.a)
            .k("abtest_upload_driving_license_after_payment")
}
