/*
 * Lists the residence statuses, marks only Owner as ownership, and uses each constant's name as
 * its id.
 */
package app.residence

import acquisition.type.Identifiable

enum class ResidenceStatus(private val owner: Boolean): Identifiable {
    Owner(true),
    Tenant(false);

    val isOwner get() = this.owner

    override val id: String = name

    companion object
}
