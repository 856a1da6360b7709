/*
 * Exits the locked certificate view model triggers, each given the calling view model.
 */
package app.contract.flow5

interface LockedCarCertificateNavigation {
    fun navigateToGenerate(from: LockedCarCertificateViewModel, fakeLoader: Boolean)
    fun navigateToHelp(from: LockedCarCertificateViewModel)
    fun navigateBack(from: LockedCarCertificateViewModel)
}
