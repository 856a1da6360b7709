/*
 * Implements the relationship repository by listing every RelationshipType enum value and writing
 * a saved choice to the provider's relationship property.
 */
package relationship

import sdq.relationship.RelationshipType
import app.relationship.RelationshipProvider

class RelationshipRepositoryImpl(
  private val storage: RelationshipProvider
) : RelationshipRepository {

  /**
   * Built once per instance, in enum declaration order.
   */
  private val relationships: List<RelationshipType> = RelationshipType.values().toList()

  override fun getRelationships(): List<RelationshipType> {
    return relationships
  }

  override fun saveRelationship(relationship: RelationshipType) {
    storage.relationship = relationship
  }
}
