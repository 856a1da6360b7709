/*
 * Lists the claim natures a claim can have, from glass breakage, accidents and theft to climatic
 * events, third-party liability and a PreDeclaration value. CDNatureViewState holds a list of
 * them.
 */
package app.nature2

enum class ClaimNature {

    BrokenGlass,
    Accident,
    DamagesWithThirdParties,
    DamagesWithoutThirdParties,
    CarClimaticEvent,
    Storm,
    ForceOfNature,
    Theft,
    AttemptedTheft,
    Vandalism,
    CarTheftAndVandalism,
    Fire,
    WaterDamage,
    Explosion,
    PersonalAccident,
    Flood,
    Landslide,
    ThirdPartyLiabilityBodilyInjury,
    ThirdPartyLiabilityPropertyMaterial,
    Drought,
    PreDeclaration,
    ClimaticEvent
}
