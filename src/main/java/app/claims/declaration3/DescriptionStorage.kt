/*
 * Holds a claim's free-text description and id, and counts as complete once any description, even
 * an empty one, is set.
 */
package app.claims.declaration3

import email.info.api.Describable

data class DescriptionStorage(
    override var description: String? = null
) : Describable {
    override fun toString(): String = "CDDamagesDescriptionStorage(description=$description)"

    override var claimId: String? = null
    override fun isComplete(): Boolean = description != null
}
