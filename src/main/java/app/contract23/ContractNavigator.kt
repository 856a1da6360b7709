/*
 * Callbacks for the three contract outcomes, each given the LockedCarCertificateLoaderViewModel
 * that reports it.
 */
package app.contract23

interface ContractNavigator {
    fun onContractDeclined(from: LockedCarCertificateLoaderViewModel)
    fun onContractAccepted(from: LockedCarCertificateLoaderViewModel)
    fun onContractDismissed(from: LockedCarCertificateLoaderViewModel)
}
