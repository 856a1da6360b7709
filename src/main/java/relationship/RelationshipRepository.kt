/*
 * Interface for listing the relationship types and saving the chosen one.
 */
package relationship

import sdq.relationship.RelationshipType

interface RelationshipRepository {

  fun getRelationships(): List<RelationshipType>
  fun saveRelationship(relationship: RelationshipType)
}
