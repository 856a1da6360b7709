/*
 * Wraps an optional license type and compares instances by that type alone. The nested enum lists
 * the types and can look one up by name.
 */
package app.license

/**
 * Type of driving license.
 */
class SubscriptionLicense(val type: LicenseType?) {
    enum class LicenseType {
        B,
        BFormation,
        A1,
        A2,
        A,
        B1,
        A2BridgeA,
        ;

        companion object {
            /**
             * Input is compared as given against each uppercased constant name, so "A2BRIDGEA"
             * gives A2BridgeA while "a2" gives null.
             */
            fun fromValue(fromValue: String): LicenseType? =
                LicenseType.values().firstOrNull { it.name.uppercase() == fromValue }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscriptionLicense) return false

        return type == other.type
    }

    override fun hashCode(): Int {
        return type?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "SubscriptionMotoDeclarationStepDrivingLicenseType(type=$type)"
    }
}
