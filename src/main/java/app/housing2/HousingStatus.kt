package app.housing2

/**
 * Home occupancy status.
 *
 * [Tenant] : Tenant
 * [Owner] : Owner
 */
enum class HousingStatus(val value: String) {
    /**
     * Owner sends "owner", the same string as OwnershipStatus.Owner.
     */
    Tenant("tenant"),
    Owner("owner")
}
