/*
 * Relation a Person holds to the contract, with exactly three values including None.
 */
package claim.declaration

enum class ContractRelation {
    Owner,
    TalsaBex,
    None
}
