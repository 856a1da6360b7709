/*
 * Mutable data-class OwnerStorage whose grey-card owner flag starts as null.
 */
package app.raltelix.owner

data class CQRagIsOwnerOfRegistrationCertificateStorage(
    override var isGreyCardOwner: Boolean? = null
) : OwnerStorage
