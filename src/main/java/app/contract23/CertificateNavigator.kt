/*
 * Declares three navigation callbacks, each receiving the SUploadDriverLicenseLoaderViewModel that
 * triggers the move.
 */
package app.contract23

import app.feature.uploadlicense.SUploadDriverLicenseLoaderViewModel

interface CertificateNavigator {
    fun goTo(from: SUploadDriverLicenseLoaderViewModel)
    fun goBack(from: SUploadDriverLicenseLoaderViewModel)
    fun finish(from: SUploadDriverLicenseLoaderViewModel)
}
