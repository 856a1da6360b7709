/*
 * Models groups of offline documents, one subclass per document kind, each with its document list
 * and, except the identity card, a ProductType. Each subclass bases equality and hashing only on
 * its own fields, so sections of different subclasses are never equal, even with identical lists.
 * Three subclasses override the product getter, so reading product through the base type returns
 * their value whatever was passed to the base constructor. IdentityCardSection leaves it null.
 */
package app.documents2

sealed class DocumentSection(
    open val documents: List<OfflineDocument>,
    open val product: ProductType? = null
) {
    /**
     * Carries only documents; equality and hash ignore product, which stays null.
     */
    class IdentityCardSection(
        override val documents: List<OfflineDocument>,
    ) : DocumentSection(documents, null) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is IdentityCardSection) return false

            if (documents != other.documents) return false

            return true
        }

        override fun hashCode(): Int {
            return documents.hashCode()
        }

        override fun toString(): String {
            return "IdentityCard(documents=$documents)"
        }
    }

    /**
     * Equal only when both the document list, in the same order, and the product match.
     */
    class DrivingLicenseSection(
        override val documents: List<OfflineDocument>,
        override val product: ProductType
    ) : DocumentSection(documents, null) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DrivingLicenseSection) return false

            if (documents != other.documents) return false
            if (product != other.product) return false

            return true
        }

        override fun hashCode(): Int {
            var result = documents.hashCode()
            result = 31 * result + product.hashCode()
            return result
        }

        override fun toString(): String {
            return "DrivingLicense(documents=$documents, product=$product)"
        }
    }

    /**
     * Adds a free-text description that also takes part in equality and hashing.
     */
    class VehicleRegistrationSection(
        override val documents: List<OfflineDocument>,
        override val product: ProductType,
        val description: String
    ) : DocumentSection(documents, null) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VehicleRegistrationSection) return false

            if (documents != other.documents) return false
            if (product != other.product) return false
            if (description != other.description) return false

            return true
        }

        override fun hashCode(): Int {
            // With document hash h, product hash p and description hash d, the result is
            // (h*31+p)*31+d, wrapping on Int overflow.
            var result = documents.hashCode()
            result = 31 * result + product.hashCode()
            result = 31 * result + description.hashCode()
            return result
        }

        override fun toString(): String {
            return "VehicleRegistration(documents=$documents, product=$product, description=$description)"
        }
    }

    /**
     * Has the same fields as VehicleRegistrationSection but is a separate type, so instances of
     * the two never compare equal.
     */
    class InsuranceCertificatesSection(
        override val documents: List<OfflineDocument>,
        override val product: ProductType,
        val description: String
    ) : DocumentSection(documents, product) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InsuranceCertificatesSection) return false

            if (documents != other.documents) return false
            if (product != other.product) return false
            if (description != other.description) return false

            return true
        }

        override fun hashCode(): Int {
            var result = documents.hashCode()
            result = 31 * result + product.hashCode()
            result = 31 * result + description.hashCode()
            return result
        }

        override fun toString(): String {
            return "InsuranceCertificates(documents=$documents, product=$product, description=$description)"
        }
    }

}
