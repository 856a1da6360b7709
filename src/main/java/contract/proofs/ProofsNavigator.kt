/*
 * Contract through which the driver-license upload view model moves on, passing a boolean flag.
 */
package contract.proofs

interface ProofsNavigator {
    fun navigate(from: UploadDriverLicenseViewModel, fakeLoader: Boolean)
}
