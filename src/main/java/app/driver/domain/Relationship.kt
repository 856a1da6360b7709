/*
 * Maps relationship keys and the external RelationshipType onto four local values, with Other as
 * the fallback.
 */
package app.driver.domain

import sdq.relationship.RelationshipType

enum class Relationship(val key: String) {
    Parent("PARENT"),
    Child("CHILD"),
    Partner("PARTNER"),
    Other("OTHER");

    companion object {
        /**
         * Matching is exact and case-sensitive: "PARENT" yields Parent, while "parent" or null
         * yields Other.
         */
        fun fromKey(key: String?): Relationship {
            return entries.find { it.key == key } ?: Other
        }

        /**
         * Null and any type other than Parent, Partner or Child become Other.
         */
        fun fromRelationshipType(type: RelationshipType?): Relationship {
            return when (type) {
                RelationshipType.Parent -> Parent
                RelationshipType.Partner -> Partner
                RelationshipType.Child -> Child
                else -> Other
            }
        }
    }
}
