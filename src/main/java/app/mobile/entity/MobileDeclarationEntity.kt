/*
 * Immutable record of a mobile's id, model and brand, compared by value.
 */
package app.mobile.entity

data class MobileDeclarationEntity(val id: String, val model: String, val brand: String)
