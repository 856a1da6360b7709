/*
 * A searchable sponsorship contact that acts as its own tree parent and is titled by its name and
 * phone.
 */
package app.sponsorship2

import app.tree.TreeItem
import java.util.UUID

data class SponsorshipContact(
    val name: String,
    val phoneNumber: String?,
) : TreeItem<SponsorshipContact> {
    override val parent: SponsorshipContact = this
    override val id = UUID.randomUUID().toString()
    override val title: String = "$name ($phoneNumber)"
    fun matchesSearch(input: String): Boolean {
        // The name match is case-sensitive; the phone is cut to digits first, so "06 12" matches
        // "0612".
        return name.contains(input) || phoneNumber?.filter { it.isDigit() }
            ?.contains(input) == true
    }
}
