package app.beneficiary

/**
 * Stored by name in BeneficiaryEntity.type.
 */
enum class BeneficiaryType {
    TalsaBex,
    ObvaNix,
    HouseChild,
    HouseOccupant,
}
