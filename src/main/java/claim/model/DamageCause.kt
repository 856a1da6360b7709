/*
 * Enumerates the causes a damage can have, from broken glass and collisions to theft, natural
 * events and liability, plus Unknown.
 */
package claim.model

enum class DamageCause {
    BrokenGlass,
    DamagesWithThirdParties,
    DamagesWithoutThirdParties,
    Storm,
    ForceOfNature,
    Theft,
    AttemptedTheft,
    Fire,
    Vandalism,
    WaterDamage,
    Explosion,
    PersonalAccident,
    Flood,
    Landslide,
    ThirdPartyLiabilityBodilyInjury,
    ThirdPartyLiabilityPropertyMaterial,
    Drought,
    PreDeclaration,
    ClimaticEvent,
    Unknown,
}
