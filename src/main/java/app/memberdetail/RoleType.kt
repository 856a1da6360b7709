package app.memberdetail

/**
 * The mappers assign these roles. All beneficiary types currently resolve to TalsaBex.
 */
enum class RoleType {
  TalsaBex, Beneficiary
}
