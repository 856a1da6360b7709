/*
 * Mutable data holder for the stored answer, null until the user chooses.
 */
package app.viewstate2

data class CertifiedWoodHeatingStorage(
    override var isCertified: Boolean? = null
) : CertifiedWoodHeatingStore {
    override fun toString(): String = "HQCertifiedWoodHeatingStorage(isCertified=$isCertified)"
}
