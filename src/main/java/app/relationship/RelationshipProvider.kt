/*
 * Storage that also exposes a readable, writable, nullable relationship.
 */
package app.relationship

import quote.status.Storage
import sdq.relationship.RelationshipType

interface RelationshipProvider : Storage{
	var relationship: RelationshipType?
}
