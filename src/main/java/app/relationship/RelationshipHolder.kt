/*
 * Minimal Storage holding a mutable relationship, null until set.
 */
package app.relationship

import sdq.relationship.RelationshipType

class RelationshipHolder(
	override var relationship: RelationshipType? = null
) : RelationshipProvider
