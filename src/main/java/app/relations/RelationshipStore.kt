package app.relations

import sdq.relationship.RelationshipType

/**
 * Local storage interface for the relationship.
 * */
interface RelationshipStore {
    fun getRelationships(): List<RelationshipType>

    /**
     * Whether an added item shows in later getRelationships results depends on the implementation.
     */
    fun addRelationship(relationship: RelationshipType)
}
