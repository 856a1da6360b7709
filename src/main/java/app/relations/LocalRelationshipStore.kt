package app.relations

import relationship.RelationshipRepository
import sdq.relationship.RelationshipType

/**
 * Implementation for the  [RelationshipStore] for local relationship storage.
 * */
class LocalRelationshipStore(
    private val local: RelationshipRepository,
) : RelationshipStore {

    /**
     * The locally stored relationships. */
    private val relationships: List<RelationshipType> = local.getRelationships()

    /**
     * @return The list of stored relationships. */
    override fun getRelationships(): List<RelationshipType> {
        // This list is read once, at construction. Relationships saved later through
        // addRelationship are not in it.
        return relationships
    }

    /**
     * Adds the given [relationship] to the store. */
    override fun addRelationship(relationship: RelationshipType) {
        // Only the repository is updated, not the cached list.
        local.saveRelationship(relationship)
    }
}
